/*
 * Backs a package-tracking screen through one state flow that every repository result overwrites,
 * so tracked packages, ad banners, toggled tracking status and login status take turns as the
 * current state. Tracked packages load at construction and again on each resume. Banners are
 * fetched on resume only while none are cached, and that fetch is cancelled on pause. The resume
 * and pause work runs only if this object is added as an observer to a lifecycle.
 */
package com.rennera.shopmore.view.mainpage.fragment.tracking

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brivevex.model.ResourceStatus
import brivevex.model.Resource as ApiResult
import brivevex.model.TrackPackage
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.repository.AdBannerRepository
import com.rennera.shopmore.repository.ShipStatusRepository
import com.rennera.shopmore.repository.TrackingFavoriteRepository
import com.rennera.shopmore_api.data.AdBanner
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TrackPackageViewModel(
    private val userDataManager: UserDataManager,
    private val favoriteListRepository: TrackingFavoriteRepository,
    private val adRepository: AdBannerRepository,
    private val dataStore: PreferencesRepository,
    private val packageCollectionRepository: ShipStatusRepository
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Shared by every loader below; a collector only sees whichever state was written last.
     */
    private val _state = MutableStateFlow<TrackingState>(TrackingState.Idle)

    private var adBannerJob: Job? = null
    private var adBannerList: List<AdBanner> = emptyList()

    init {
        getTrackPackageList()
    }

    override fun onResume(owner: LifecycleOwner) {
        getTrackPackageList()
        // Keeps a second banner collection from starting while an earlier one is still running.
        if (adBannerJob?.isActive == true) return

        // Only a SUCCESS result fills the cache, so if a fetch is cancelled or never succeeds, the
        // next resume tries again.
        if (adBannerList.isEmpty()) {
            adBannerJob = adRepository.getAdBanners().onEach {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        // The same banner data is also handed to userDataManager for use outside
                        // this screen.
                        adBannerList = it.data?.toList() ?: emptyList()
                        userDataManager.setAdDataList(it.data?.toList() ?: emptyList())
                        _state.value = TrackingState.AdBannerList(adBannerList)
                    }

                    ResourceStatus.LOADING -> {

                    }

                    ResourceStatus.ERROR -> {
                    }

                    ResourceStatus.LOGOUT -> {

                    }

                    ResourceStatus.FAIL -> {

                    }

                }
            }.launchIn(viewModelScope)
        } else {
            // Re-emits the cached banners, since a package list may have replaced them as the
            // current state.
            _state.value = TrackingState.AdBannerList(adBannerList)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stops only the banner collection; package and tracking collections keep running in
        // viewModelScope.
        adBannerJob?.cancel()
    }

    val uiState: StateFlow<TrackingState> get() = _state

    private fun getTrackPackageList() {
        packageCollectionRepository.getMainPageTrackingData().onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    // Keeps only packages whose tracking flag is set, e.g. three packages with one
                    // tracked give a one-item list.
                    val list = it.data?.toList()?.filter { it.tracking } ?: emptyList()
                    _state.value = TrackingState.TrackingPackageList(list)
                }

                ResourceStatus.LOADING -> {

                }

                ResourceStatus.ERROR -> {

                }

                ResourceStatus.LOGOUT -> {

                }

                ResourceStatus.FAIL -> {

                }

            }
        }.launchIn(viewModelScope)
    }

    fun changeTrackingShipStatus(id: Int, trackPackage: TrackPackage) {
        // The requested status is the inverse of the current one, e.g. a tracked package is sent
        // with tracking false.
        val returnTrackPackage = trackPackage.copy(tracking = !trackPackage.tracking)
        favoriteListRepository.changeFavoriteList(
            id, returnTrackPackage.tracking
        ).onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    // Both flags are set only after the change succeeds, and only then does the
                    // toggled copy reach the state.
                    packageCollectionRepository.needUpdateMyCollectionData = true
                    packageCollectionRepository.needUpdateMyDispatchData = true
                    _state.value = TrackingState.ChangeTrackingStatus(returnTrackPackage)
                }

                ResourceStatus.LOADING -> {

                }

                ResourceStatus.ERROR -> {

                }

                ResourceStatus.LOGOUT -> {

                }

                ResourceStatus.FAIL -> {

                }
            }
        }.launchIn(viewModelScope)

    }

    fun checkIsLogin() {
        viewModelScope.launch {
            // Takes just the first stored login value, making this a one-shot check.
            if (dataStore.getIsLogin.first()) {
                _state.value = TrackingState.LoginStatus(true)
            } else {
                _state.value = TrackingState.LoginStatus(false)
            }
        }


    }
}
