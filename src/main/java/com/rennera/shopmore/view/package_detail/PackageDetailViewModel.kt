/*
 * Drives the package detail screen by publishing one PackageDetailState at a time through a single
 * StateFlow. Loading details reads the stored token, calls the API through a private flow, and on
 * success maps the DTO into a PackageDetail. Toggling a favorite sends the inverted flag to the
 * repository and, on success, marks the collection and dispatch data as stale. Each result
 * overwrites the previous state, so login, favorite and detail results replace one another rather
 * than accumulating.
 */
package com.rennera.shopmore.view.package_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import brivevex.model.ResourceStatus
import brivevex.model.PackageDetailDTO
import brivevex.model.Resource

import com.rennera.shopmore.data.PackageDetail
import com.rennera.shopmore.repository.ShipStatusRepository
import com.rennera.shopmore.repository.TrackingFavoriteRepository
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PackageDetailViewModel(
    val apiRepository: ShopMoreApiService,
    val dataStore: PreferencesRepository,
    private val favoriteListRepository: TrackingFavoriteRepository,
    private val packageCollectionRepository: ShipStatusRepository,
): ViewModel() {
    /**
     * Starts as Idle; a later FavoriteStatus or LoginStatus replaces any PackageDetailData already
     * shown.
     */
    private val _state = MutableStateFlow<PackageDetailState>(PackageDetailState.Idle)
    val uiState: StateFlow<PackageDetailState>
        get() = _state

    fun checkIsLogin(){
        viewModelScope.launch {
            // first() takes only the current stored value and then stops collecting, so later
            // login changes are not pushed.
            val isLogin = dataStore.getIsLogin.first()
            _state.value = PackageDetailState.LoginStatus(isLogin)
        }
    }

    private fun getQueryShipStatusDetailApi(
        id: Int
    ): Flow<Resource<PackageDetailDTO>> = flow {
        try {
            // The token is read before LOADING is emitted, so a failure here emits only the error
            // resource.
            val token = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val dataResult = apiRepository.getPackageDetail(token, id)
            // A successful result becomes SUCCESS with the response; otherwise FAIL carries the
            // API's error message.
            if (dataResult.isSuccess){
                emit(Resource.success(dataResult.response))
            }else{
                emit(Resource.fail(dataResult.errorMessage, null))
            }
        }catch (e: CancellationException){
            // Cancellation ends the flow without emitting anything.
        }catch (e: Exception){
            // Uses a fixed message when the exception has none.
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    /**
     * isFavorite is the current status and the repository receives its inverse, so true sends
     * false, and that same inverse becomes the new FavoriteStatus.
     */
    fun favoriteList(id: Int, isFavorite: Boolean){
        favoriteListRepository.changeFavoriteList(
            id,
            isFavorite.not()
        ).onEach { data ->
            when(data.status){
                ResourceStatus.LOADING -> {

                }
                ResourceStatus.SUCCESS -> {
                    // Tells the ship status repository that its cached collection and dispatch
                    // data need reloading after the favorite change.
                    packageCollectionRepository.needUpdateMyCollectionData = true
                    packageCollectionRepository.needUpdateMyDispatchData = true
                    _state.value = PackageDetailState.FavoriteStatus(isFavorite.not())
                }
                ResourceStatus.ERROR -> {}
                ResourceStatus.FAIL -> {}
                ResourceStatus.LOGOUT -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun getPackageDetail(
        id: Int,
    ){
        getQueryShipStatusDetailApi(
            id
        ).onEach { data ->
            when(data.status){
                ResourceStatus.LOADING -> {}
                ResourceStatus.SUCCESS -> {
                    // A SUCCESS with null data leaves the state unchanged.
                    if (data.data != null){
                        _state.value = PackageDetailState.PackageDetailData(
                            packageDetail = PackageDetail().transForm(
                                data = data.data!!
                            )
                        )
                    }
                }
                ResourceStatus.ERROR -> {

                }
                ResourceStatus.FAIL -> {

                }
                ResourceStatus.LOGOUT -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Replaces the state with PackageDetail's mock data without calling the API.
     */
    fun showBrivevexTestingPage(){
        _state.value = PackageDetailState.PackageDetailData(
            packageDetail = PackageDetail().createMockData()
        )
    }
}
