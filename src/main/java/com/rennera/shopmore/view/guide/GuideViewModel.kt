/*
 * Drives the guide screen by holding one GuideUiState flow that clearUserData and thirdPartyLogin
 * update. On creation it also collects the repository's website-address flow, only to log the
 * result. Each action launches work in viewModelScope and briefly publishes its outcome before
 * returning to Idle, so the screen sees each result as a transition. uiState exposes the single
 * _state flow read-only.
 */
package com.rennera.shopmore.view.guide

import brivevex.model.CommunityAccountType
import brivevex.model.Resource
import brivevex.model.ThirdPartyLogin
import brivevex.model.ResourceStatus
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.data.UserData
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.repository.LoginRepository
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GuideViewModel(
    private val loginRepository: LoginRepository,
    private val userDataManager: UserDataManager,
    private val apiRepository: ShopMoreApiService,
    private val dataStore: PreferencesRepository
) : ViewModel() {

    /**
     * Starts at Idle. StateFlow skips a value equal to the current one, so each result state is
     * followed by Idle to let a repeated outcome be emitted again.
     */
    private val _state: MutableStateFlow<GuideUiState> =
        MutableStateFlow(GuideUiState.Idle)

    init {
        viewModelScope.launch(context = Dispatchers.IO) {
            // The IO coroutine only obtains the flow; launchIn starts its collection as a separate
            // job in viewModelScope. Every status other than SUCCESS, LOADING included, logs the
            // fail message.
            loginRepository.getOPWebSiteApi().onEach {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        Log.d("Shopmore", "save website api success")
                    }

                    else -> {
                        Log.d("Shopmore", "save website api fail")
                    }
                }

            }.launchIn(viewModelScope)

        }

    }

    fun clearUserData() {
        // Deletes the token, resets user data and returns the state to Idle in viewModelScope.
        viewModelScope.launch {
            userDataManager.deleteUserToken()
            userDataManager.userData = UserData()
            _state.value = GuideUiState.ClearUserData
            // The 100 ms gap lets collectors observe ClearUserData before Idle replaces it.
            delay(100L)
            _state.value = GuideUiState.Idle
        }
    }

    /**
     * Cold flow, so nothing runs until it is collected. It emits loading, then either success
     * after saving the response (null is saved as an empty string) or fail when the call reports
     * no success.
     */
    suspend fun getOPWebSiteApi() = flow {
        try {
            emit(Resource.loading(null))
            val data = apiRepository.getOPWebsite()
            if (data.isSuccess) {
                dataStore.saveOPMemberUrl(data.response ?: "")
                emit(Resource.success(data = data.response))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (exception: Exception) {
            // Coroutine cancellation ends the flow without emitting anything; any other exception
            // emits error with its message, or a default text when the message is null.
            if (exception is CancellationException) return@flow
            emit(
                Resource.error(
                    exception.message ?: "Error Occurred!",
                    null
                )
            )
        }
    }

    val uiState: StateFlow<GuideUiState>
        get() = _state

    fun thirdPartyLogin(
        thirdPartyLoginType: CommunityAccountType,
        thirdPartyToken: String,
        facebookId: String = "",
        faceBookName: String = ""
    ) {
        // Facebook sends its id and name and ignores thirdPartyToken. Other non-Google types send
        // it as the token.
        val loginData = when (thirdPartyLoginType) {

            CommunityAccountType.Google -> ThirdPartyLogin(
                thirdPartyLoginType,
                token = thirdPartyToken
            )

            CommunityAccountType.Facebook -> ThirdPartyLogin(
                thirdPartyLoginType,
                thirdPartyId = facebookId,
                thirdPartyName = faceBookName
            )

            else -> ThirdPartyLogin(
                thirdPartyLoginType,
                token = thirdPartyToken
            )
        }
        // Each call starts a new collector in viewModelScope. Because delay runs inside onEach,
        // the next emission from that flow waits until the state is back at Idle; for example,
        // SUCCESS holds ThirdPartyLoginStatus(true) for 1000 ms.
        loginRepository.postThirdPartyLogin(thirdPartyLoginData = loginData).onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    loginRepository.saveLoginStatus(true, it.data ?: "")
                    _state.value = GuideUiState.ThirdPartyLoginStatus(true)
                    delay(1000L)
                    _state.value = GuideUiState.Idle
                }

                ResourceStatus.FAIL, ResourceStatus.ERROR -> {
                    _state.value = GuideUiState.ThirdPartyLoginStatus(false)
                    delay(1000L)
                    _state.value = GuideUiState.Idle
                }

                ResourceStatus.LOADING -> {
                }

                ResourceStatus.LOGOUT -> {
                    // Logout is not reset to Idle, so a second LOGOUT leaves the state unchanged
                    // and emits nothing new.
                    _state.value = GuideUiState.Logout
                }

            }

        }.launchIn(viewModelScope)
    }

}
