/*
 * Keeps the member center's screen state and changes it when the lifecycle starts, when the
 * fingerprint prompt is dismissed, on logout and on a name refresh. Login and fingerprint flags
 * are read from the preferences store on the IO dispatcher and combined with the cached user name
 * into ShowMemberOption. Logout resets the state to Idle, collects the logout request flow and
 * maps each emitted status to a result state. Only a successful response clears the shipment
 * state, the login flag and the token before success is reported. Every update goes through one
 * private mutable flow, exposed read-only as uiState.
 */
package com.rennera.shopmore.view.mainpage.fragment.member_center

import brivevex.model.Resource
import brivevex.model.ResourceStatus
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.repository.ShipStatusRepository
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MemberCenterViewModel(private val apiRepository: ShopMoreApiService,
                            private val dataStore: PreferencesRepository,
                            private val userDataManager: UserDataManager,
                            private val packageCollectionRepository: ShipStatusRepository
                          ) : ViewModel(), DefaultLifecycleObserver{

    /**
     * A state flow keeps only the latest value and skips equal ones, so a collector may miss
     * intermediate states.
     */
    private val _state : MutableStateFlow<MemberCenterState> = MutableStateFlow(MemberCenterState.Idle)
    val uiState: StateFlow<MemberCenterState> = _state

    private fun checkUserStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // first() takes a one-time snapshot of each flag, so later changes are not shown until
            // this runs again.
            val isLogin = dataStore.getIsLogin.first()
            val hasFingerPrint = dataStore.getHasFingerPrint.first()

            _state.value = MemberCenterState.ShowMemberOption(isLogin, hasFingerPrint, userDataManager.userData.userName)
        }
    }

    /**
     * The flow is cold and runs only when logout collects it. The token is read before the loading
     * emission, so a failed read skips loading and goes straight to the error branch.
     */
    private fun postLogout() =
        flow {
            try {
                val token = dataStore.getUserToken.first()
                emit(Resource.loading())
                val data = apiRepository.postLogout(token)
                if (data.isSuccess) {
                    emit(Resource.success())
                } else if (data.statusCode == 401 && token.isNotEmpty()) {  // Token 過期
                    emit(Resource.logout(""))
                } else
                    emit(Resource.fail(""))

            } catch (e : CancellationException) {
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!"))
            }
        }.flowOn(Dispatchers.IO)


    /**
     * The flag is saved first and then read back, so the published state reflects what was
     * actually stored.
     */
    fun dismissFingerPrint() {
        viewModelScope.launch(Dispatchers.IO) {
            dataStore.saveHasFingerPrint(false)
            val isLogin = dataStore.getIsLogin.first()
            val hasFingerPrint = dataStore.getHasFingerPrint.first()

            _state.value = MemberCenterState.ShowMemberOption(isLogin, hasFingerPrint, userDataManager.userData.userName)            
        }
    }


    fun logout() {
        // Resetting to Idle first means a repeated result, such as a second LogoutStatue(false),
        // still counts as a change.
        _state.value = MemberCenterState.Idle
        postLogout().onEach { restState ->
            when (restState.status) {

                // LOADING leaves the current state untouched. Only SUCCESS falls through
                // to the cleanup below.
                ResourceStatus.LOADING -> return@onEach

                // This branch is empty so that success alone reaches the cleanup after the when.
                ResourceStatus.SUCCESS -> {
                }

                ResourceStatus.ERROR -> {
                    _state.value = MemberCenterState.LogoutStatue(false)
                    return@onEach
                }

                ResourceStatus.FAIL -> {
                    _state.value = MemberCenterState.LogoutStatue(false)
                    return@onEach
                }

                // The token was rejected, so Logout is published without clearing stored data
                // here.
                ResourceStatus.LOGOUT -> {
                    _state.value = MemberCenterState.Logout
                    return@onEach
                }
            }

            // LogoutStatue(true) is published only after the token and login flag are removed.
            packageCollectionRepository.clearState()
            dataStore.deleteIsLogin()
            dataStore.deleteUserToken() // 登出
            _state.value = MemberCenterState.LogoutStatue(true)
        }.launchIn(viewModelScope)
    }



    /**
     * Refreshes the member options on every lifecycle start of the owner this observer is
     * registered with.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        checkUserStatus()
    }

    /**
     * Reads the cached user name directly, without touching the preferences store.
     */
    fun renewMemberName() {
        _state.value = MemberCenterState.RenewMemberName(userDataManager.userData.userName)
    }


}
