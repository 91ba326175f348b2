/*
 * Drives the main page by turning two cold network flows into MainPageState updates on a
 * StateFlow. getUserInformation reads the stored token and fetches the profile, which it saves
 * into userDataManager. It maps each Resource status to progress, UserInfo or Logout states. A
 * successful profile load then calls getUserPackageStore, which records whether any package stores
 * exist. Both collections run in viewModelScope and stop when the ViewModel is cleared.
 */
package com.rennera.shopmore.view.mainpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.data.UserData
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import brivevex.model.MemberProfile
import brivevex.model.PackageStore
import brivevex.model.Resource
import brivevex.model.ResourceStatus as Status

class MainPageViewModel(
    private val apiRepository : ShopMoreApiService ,
    private val dataStore: PreferencesRepository ,
    private val userDataManager: UserDataManager ,
) :ViewModel() {
    /**
     * Starts as Idle; only this class writes it, while observers get the read-only uiState view.
     */
    private val _state = MutableStateFlow<MainPageState>(MainPageState.Idle)
    val uiState : StateFlow<MainPageState> get() = _state

    /**
     * The token is read before loading is emitted, so a failed token read goes straight to error
     * with no loading state.
     */
    private fun fetchUserPackageStoreFromServer(): Flow<Resource<Array<PackageStore>?>> = flow {
        try {
            val token = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val res = apiRepository.getPackageStores(token)
            if(res.isSuccess){
                emit(Resource.success(res.response))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (e : CancellationException){
            // Cancelled: nothing more is emitted
        } catch (e : Exception){
            // A null exception message falls back to a fixed text.
            emit(Resource.error(e.message?: "Error Occurred!", null))
        }
    }

    private fun getUserInformationFromApi(): Flow<Resource<MemberProfile?>> = flow{
        try {
            val token = dataStore.getUserToken.first()

            // An empty token with AppUtils.isSamplePage set ends the flow with logout and makes no
            // request.
            if(token.isEmpty() && AppUtils.isSamplePage){
                emit(Resource.logout("", null))
                return@flow
            }

            emit(Resource.loading(null))

            val res = apiRepository.getUserInformation(token)
            if(res.isSuccess){
                val userData = res.response
                if(userData != null){
                    // The profile is replaced only when the body is non-null, yet success is
                    // emitted either way with null data, since readers take the profile from
                    // userDataManager.
                    userDataManager.userData = UserData().mappingUserData(userData)
                }
                emit(Resource.success(null))
            } else if(res.statusCode == 401 && token.isNotEmpty()){
                emit(Resource.logout("", null))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (e : Exception){
            // Any exception, such as a failed token read or network call, is reported as logout,
            // not error.
            emit(Resource.logout("", null))
        }
    }

    fun fetchUserData() {
        viewModelScope.launch(Dispatchers.IO){
            userDataManager.fetchUserData()
        }
    }

    fun getUserInformation(){
        // On the sample page no request is made and the state is left unchanged.
        if(AppUtils.isSamplePage) return
        getUserInformationFromApi().onEach { response ->
            when(response.status){
                Status.SUCCESS -> {
                    // Progress is hidden for 100 ms before UserInfo is set, and then the package
                    // store fetch starts.
                    _state.value = MainPageState.IsShowProgress(false)
                    delay(100)
                    _state.value = MainPageState.UserInfo
                    getUserPackageStore()
                }

                Status.LOADING -> {
                    // onEach runs in the emitter's coroutine, so the profile request starts only
                    // after this 500 ms delay and the switch to Idle.
                    _state.value = MainPageState.IsShowProgress(true)
                    delay(500)
                    _state.value = MainPageState.Idle
                }

                Status.ERROR -> {}

                Status.FAIL -> {
                    _state.value = MainPageState.IsShowProgress(false)
                }

                Status.LOGOUT -> {
                    _state.value = MainPageState.IsShowProgress(false)
                    delay(100)
                    _state.value = MainPageState.Logout
                }
            }
        }.launchIn(viewModelScope)
    }

    fun getUserPackageStore(){
        // The flag is cleared first, so it ends true only if this fetch returns a non-empty list.
        userDataManager.setIsSetPackageInfo(false)

        fetchUserPackageStoreFromServer().onEach { response ->
            when(response.status){
                Status.SUCCESS -> {
                    // A null array counts as empty, so zero stores leave the flag false.
                    val d = response.data?.toList() ?: emptyList()
                    if(d.isEmpty()){
                        return@onEach
                    }
                    userDataManager.setIsSetPackageInfo(true)
                }

                Status.LOADING -> {
                    return@onEach
                }

                Status.ERROR -> {

                }

                Status.FAIL -> {

                }

                Status.LOGOUT -> {

                }
            }

        }.launchIn(viewModelScope)
    }
}
