/*
 * Keeps the tracking screen's package lists per status group and sends every UI change through one
 * state flow. getList collects the repository flow; on success it rebuilds the group map and badge
 * counts, emits a badge state, waits 300 ms, then shows the list of the last selected group.
 * changeTrackingShipStatus sends the flipped tracking flag to the favorite repository and, on
 * success, drops the package from the selected group, recounts badges and marks the repository
 * data for reload. switchList records the selection that both refresh paths reuse.
 */
package com.rennera.shopmore.view.all_package_view.my_tracking

import brivevex.model.PackageStatus
import brivevex.model.TrackPackage
import brivevex.model.ResourceStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.repository.ShipStatusRepository
import com.rennera.shopmore.repository.TrackingFavoriteRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TrackingViewModel(
    private val packageCollectionRepository: ShipStatusRepository,
    private val favoriteListRepository: TrackingFavoriteRepository
) : ViewModel() {
    private val _state = MutableStateFlow<TrackingState>(TrackingState.Idle)

    private var packageListMap = mutableMapOf<PackageStatus, List<TrackPackage>>()
    private var badgeList = mutableListOf<Int>()

    /**
     * Stays DELIVERY until switchList is called.
     */
    private var lastSelectGroup = PackageStatus.DELIVERY


    val uiState: StateFlow<TrackingState> = _state

    fun getList() {
        packageCollectionRepository.getMyTrackingData().onEach { resource ->
            when (resource.status) {
                ResourceStatus.ERROR -> {
                }

                ResourceStatus.LOADING -> {
                }

                // FAIL shows an empty list, while ERROR and LOADING leave the current state as it
                // is.
                ResourceStatus.FAIL -> _state.value = TrackingState.PackageState(emptyList())
                ResourceStatus.SUCCESS -> {
                    badgeList.clear()
                    packageListMap.clear()

                    resource.data?.forEach {
                        packageListMap[it.group] = it.items
                        // Here badges take the count field of each group, in the order the groups
                        // arrive.
                        badgeList.add(it.count)
                    }
                    // toMutableList gives the state its own list, so a later badgeList.clear()
                    // leaves an emitted value unchanged.
                    _state.value = TrackingState.BadgeState(badgeList.toMutableList())
                    delay(300L)
                    switchList(lastSelectGroup)
                }

                ResourceStatus.LOGOUT -> _state.value = TrackingState.Logout
            }
        }.launchIn(viewModelScope)
    }


    fun switchList(group: PackageStatus) {
        lastSelectGroup = group
        // A group with no entry in the map shows an empty list.
        _state.value = TrackingState.PackageState(packageListMap.getOrDefault(group, emptyList()))
    }

    fun changeTrackingShipStatus(packageId: Int, trackPackage: TrackPackage) {
        // The request carries the inverted flag: a package with tracking true is sent as false.
        val returnTrackPackage = trackPackage.copy(tracking = !trackPackage.tracking)
        favoriteListRepository.changeFavoriteList(packageId, returnTrackPackage.tracking)
            .onEach { resource ->
                when (resource.status) {
                    ResourceStatus.ERROR, ResourceStatus.FAIL, ResourceStatus.LOADING, ResourceStatus.LOGOUT -> {
                    }

                    ResourceStatus.SUCCESS -> {
                        removeFromSelectedGroup(returnTrackPackage)
                    }
                }
            }.launchIn(viewModelScope)
    }

    // Removes the package from the selected group and refreshes the badge counts
    suspend fun removeFromSelectedGroup(trackPackage: TrackPackage) {
        // update local
        packageListMap[lastSelectGroup]?.filter {
            it.id != trackPackage.id
        }?.let { packageListMap[lastSelectGroup] = it } // filter remove
        // update badge list
        badgeList.clear()
        // Here counts come from the current list sizes, so removing one of 5 packages in the
        // selected group gives a badge of 4.
        packageListMap.forEach {
            badgeList.add(it.value.size)
        }
        // flag repository data for reload
        packageCollectionRepository.needUpdateMyCollectionData = true
        packageCollectionRepository.needUpdateMyDispatchData = true

        _state.emit(TrackingState.ChangeTrackingStatus(trackPackage))
        delay(300L)
        _state.value = TrackingState.BadgeState(badgeList.toMutableList())
    }
}
