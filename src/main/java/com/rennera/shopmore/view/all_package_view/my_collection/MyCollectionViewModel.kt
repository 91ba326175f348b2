/*
 * Drives the package-collection screen through one StateFlow fed by two repository flows. getList
 * collects grouped package data, caches each group's items in a map, publishes the badge counts,
 * then re-shows the last selected group through switchList. switchList only reads that cache, so
 * it shows an empty list until a load has succeeded. changeTrackingShipStatus flips one package's
 * tracking flag through the favorite repository and, on success, sets the collection repository's
 * needUpdateMyCollectionData flag before emitting the changed package. The short delays space out
 * consecutive state values, because a StateFlow collector may otherwise see only the last of
 * several quick assignments.
 */
package com.rennera.shopmore.view.all_package_view.my_collection

import brivevex.model.ResourceStatus.ERROR
import brivevex.model.ResourceStatus.FAIL
import brivevex.model.ResourceStatus.LOADING
import brivevex.model.ResourceStatus.LOGOUT
import brivevex.model.ResourceStatus.SUCCESS
import brivevex.model.PackageStatus
import brivevex.model.TrackPackage
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.repository.ShipStatusRepository
import com.rennera.shopmore.repository.TrackingFavoriteRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyCollectionViewModel(
    private val packageCollectionRepository: ShipStatusRepository,
    private val favoriteListRepository : TrackingFavoriteRepository
    ) : ViewModel() {

    private val _state = MutableStateFlow<MyCollectionState>(MyCollectionState.Idle)
    val uiState: StateFlow<MyCollectionState>
        get() = _state
    /**
     * Each success overwrites only the groups present in the response, so a group missing from a
     * later response keeps its earlier list.
     */
    private var packageListMap= mutableMapOf<PackageStatus, List<TrackPackage>>()
    /**
     * Cleared and refilled on every successful load, with one count per group in response order.
     */
    private var badgeList = mutableListOf<Int>()
    /**
     * Kept so that a reload returns to the group the user last chose.
     */
    private var lastSelectGroup = PackageStatus.DELIVERY

    fun changeTrackingShipStatus(packageId: Int,trackPackage: TrackPackage){
        // The original package is left unchanged; the flipped copy is both sent to the repository
        // and emitted on success.
        val returnTrackPackage = trackPackage.copy(tracking = !trackPackage.tracking)
        favoriteListRepository.changeFavoriteList(packageId,returnTrackPackage.tracking)
            .onEach {
                when(it.status){
                    LOADING -> {}
                    SUCCESS -> {
                        packageCollectionRepository.needUpdateMyCollectionData = true
                        delay(100)
                        _state.emit(MyCollectionState.ChangeTrackingStatus(returnTrackPackage))
                    }
                    LOGOUT -> {_state.emit(MyCollectionState.LogoutEvent)}
                    // Failures here change no state, so the UI keeps showing the old tracking
                    // flag.
                    FAIL, ERROR -> {}
                }
            }.launchIn(viewModelScope)

    }

    fun getList(){
        packageCollectionRepository.getMyCollectionData()
            .onEach {
                when(it.status){
                    LOADING -> {
                        _state.value = MyCollectionState.Loading(true)
                    }
                    SUCCESS -> {
                        _state.value = MyCollectionState.Loading(false)
                        delay(100)
                        badgeList.clear()
                        it.data?.forEach { mapData ->
                            packageListMap[mapData.group] = mapData.items.reversed()
                            badgeList.add(mapData.count)
                        }
                        _state.value = MyCollectionState.BadgeState(badgeList)
                        delay(100)
                        // Runs after the badges have been published, so the list is refreshed from
                        // the newly filled map.
                        switchList(lastSelectGroup)
                    }
                    LOGOUT -> {
                        _state.value = MyCollectionState.LogoutEvent
                    }
                    // Failure shows an empty list, while ERROR only clears the loading state.
                    FAIL -> {
                        //익셉션 처리만 빼고 다 처리해주자.
                        //api 에러 핸들리시 발생되는 처리
                        _state.value = MyCollectionState.Loading(false)
                        delay(100)
                        _state.value = MyCollectionState.PackageState(listOf())
                    }
                    ERROR -> {
                        _state.value = MyCollectionState.Loading(false)
                    }
                }
            }.launchIn(viewModelScope)

    }

    fun switchList(group : PackageStatus) {
        lastSelectGroup = group
        // A group not yet loaded, or absent from every response, yields an empty list.
        _state.value = MyCollectionState.PackageState(
            packageListMap.getOrDefault(group, listOf())
        )
    }
}
