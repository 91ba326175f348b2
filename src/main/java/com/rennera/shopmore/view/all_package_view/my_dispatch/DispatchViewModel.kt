/*
 * Drives a dispatch screen whose packages are grouped by status. getList collects the repository's
 * dispatch flow, caches each group's items and a count per group, then publishes the badge counts
 * followed by the list for the last selected group. switchList reads only that cache, so it yields
 * an empty list until a SUCCESS has filled it. changeTrackingShipStatus flips one package's
 * tracking flag through the favourite repository. Every result reaches the UI through one
 * StateFlow, so each new state replaces the last.
 */
package com.rennera.shopmore.view.all_package_view.my_dispatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brivevex.model.ResourceStatus
import brivevex.model.PackageStatus
import brivevex.model.TrackPackage
import com.rennera.shopmore.repository.ShipStatusRepository
import com.rennera.shopmore.repository.TrackingFavoriteRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DispatchViewModel (
    private val packageCollectionRepository: ShipStatusRepository,
    private val favoriteListRepository: TrackingFavoriteRepository
) : ViewModel() {

    /**
     * A StateFlow keeps only its latest value, so the short delays below give collectors a chance
     * to see a state before the next one overwrites it.
     */
    private val _state = MutableStateFlow<DispatchState>(DispatchState.Idle)
    private var packageListMap =mutableMapOf<PackageStatus,List<TrackPackage>>()
    /**
     * Holds one count per status group, in the order the data arrives.
     */
    private var badgeList = mutableListOf<Int>()
    /**
     * Starts at DELIVERY, so the first successful load shows that group.
     */
    private var lastSelectGroup =PackageStatus.DELIVERY

    val uiState: StateFlow<DispatchState>
        get() = _state

    fun getList() {

        packageCollectionRepository.getMyDispatchData()
            .onEach { networkData ->
                when (networkData.status) {
                    ResourceStatus.LOGOUT -> {
                        _state.value=(DispatchState.Logout)
                    }
                    ResourceStatus.LOADING ->{
                        _state.value = DispatchState.Loading(true)
                    }
                    ResourceStatus.ERROR, ResourceStatus.FAIL -> {
                        _state.value = DispatchState.Loading(false)
                        // Lets Loading(false) be observed before the empty list replaces it.
                        delay(100)
                        _state.value = DispatchState.PackageState(listOf())
                    }
                    ResourceStatus.SUCCESS -> {
                        _state.value = DispatchState.Loading(false)

                        badgeList.clear()
                        // Entries are overwritten per group, not cleared, so a group missing from
                        // new data keeps its earlier items; null data leaves the badges empty and
                        // the map unchanged.
                        networkData.data?.forEach { shipStatus ->
                            packageListMap[shipStatus.group] = shipStatus.items

                            badgeList.add(shipStatus.count)
                        }
                        _state.value = DispatchState.BadgeState(badgeList)

                        delay(100)
                        // Re-publishes the remembered group so its list reflects the fresh data.
                        switchList(lastSelectGroup)
                    }
                }
            }.launchIn(viewModelScope)


    }

    fun switchList(group: PackageStatus) {
        lastSelectGroup=group
        // A group with no cached entry shows an empty list.
        _state.value= DispatchState.PackageState(packageListMap.getOrDefault(group, emptyList()))
    }

    fun changeTrackingShipStatus(type: Int, trackPackage: TrackPackage) {

        // The toggled value is what gets sent, e.g. a package with tracking=true requests false.
        val returnTrackPackage = trackPackage.copy(tracking = !trackPackage.tracking)
        favoriteListRepository.changeFavoriteList(type, returnTrackPackage.tracking)
            .onEach { networkData ->
                when (networkData.status) {
                    ResourceStatus.LOGOUT -> {
                        _state.value=(DispatchState.Logout)
                    }
                    ResourceStatus.LOADING -> {

                    }
                    ResourceStatus.ERROR -> {
                    }
                    // Only SUCCESS marks dispatch data stale and emits the toggled copy; LOADING,
                    // ERROR and FAIL leave the state unchanged.
                    ResourceStatus.SUCCESS -> {
                        packageCollectionRepository.needUpdateMyDispatchData = true
                        _state.emit(DispatchState.ChangeTrackingStatus(returnTrackPackage))
                    }
                    ResourceStatus.FAIL -> {

                    }

                }
            }.launchIn(viewModelScope)
    }

}
