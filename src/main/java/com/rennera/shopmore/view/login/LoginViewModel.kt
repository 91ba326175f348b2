/*
 * Drives the login screen by posting credentials to LoginRepository, collecting the returned
 * Resource flow in viewModelScope and mapping each status onto one shared LoginState StateFlow. On
 * success the login status and returned token are saved before LoginSuccess is emitted. Success,
 * fail and error states each show for a short delay and then reset to Idle, so observers see every
 * outcome as a brief pulse. Fingerprint login decrypts stored credentials and reuses the password
 * path. A separate cold flow fetches a member URL and caches it in preferences.
 */
package com.rennera.shopmore.view.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brivevex.model.CommunityAccountType
import brivevex.model.Login
import brivevex.model.Resource
import brivevex.model.ThirdPartyLogin
import brivevex.model.ResourceStatus
import com.rennera.shopmore.repository.EncryptedLoginStore
import com.rennera.shopmore.repository.LoginRepository
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class LoginViewModel(
    private val loginRepository: LoginRepository,
    private val bioRepository: EncryptedLoginStore,
    private val apiRepository: ShopMoreApiService,
    private val dataStore: PreferencesRepository
) : ViewModel() {
    
    /**
     * Starts Idle and is written only inside this class; uiState exposes it read-only.
     */
    private val _state = MutableStateFlow<LoginState>(LoginState.Idle)
    val uiState: StateFlow<LoginState> get() = _state

    /**
     * Cold flow, so nothing runs until it is collected. It emits loading, then either success with
     * the response body or fail with an empty message. The body is persisted before success is
     * emitted, and a null body is stored as an empty string.
     */
    suspend fun getOPWebSiteApi() = flow {
        try {
            emit(Resource.loading(null))
            val response = apiRepository.getOPWebsite()
            if (response.isSuccess) {
                dataStore.saveOPMemberUrl(response.response.orEmpty())
                emit(Resource.success(response.response))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (ce: CancellationException) {
            // Ends the flow quietly, so cancellation is not caught by the generic handler below
            // and reported as an error.
            return@flow
        } catch (e: Exception) {
            // Falls back to a fixed text when the exception has no message.
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }
    
    /**
     * Only a true value changes state; false leaves the current state as it is. Each call starts
     * another collector in viewModelScope.
     */
    fun isFingerPrintLoginOpen() {
        loginRepository.checkIsFingerPrintLoginOpen().onEach { isLogin ->
            if (isLogin) _state.value = LoginState.FingerPrintOpen
        }.launchIn(viewModelScope)
    }

    fun login(account: String, password: String) {
        // The password is sent as UTF-8 bytes in Base64, with NO_WRAP so no line breaks are added.
        // For example, "abc" becomes "YWJj".
        val base64Pwd = password.toByteArray(charset = Charsets.UTF_8)
            .let { android.util.Base64.encode(it, android.util.Base64.NO_WRAP) }
            .toString(charset = Charsets.UTF_8)
        val loginData = Login(account = account, password = base64Pwd)
        loginRepository.postLogin(login = loginData)
            .onEach { result ->
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        val token = result.data.orEmpty()
                        loginRepository.saveLoginStatus(true, token)
                        _state.emit(LoginState.LoginSuccess)
                        // LoginSuccess stays visible for 1000 ms. Because onEach suspends here,
                        // any later result from the flow waits until Idle is restored.
                        delay(1000)
                        _state.emit(LoginState.Idle)
                    }

                    ResourceStatus.FAIL -> {
                        loginRepository.checkIsFingerPrintLoginOpen().onEach { isOpen ->
                            if (isOpen) {
                                val failedStr = "account:${account}pwd:$password"
                                val failedStrBase64 = failedStr.toByteArray(charset = Charsets.UTF_8)
                                    .let { android.util.Base64.encode(it, android.util.Base64.NO_WRAP) }
                                    .toString(charset = Charsets.UTF_8)
                                _state.emit(LoginState.NormalLoginFail(failedStrBase64))
                                delay(500)
                                _state.emit(LoginState.Idle)
                            }
                        }
                        // Every FAIL result ends with this fixed message and returns to Idle after
                        // 500 ms.
                        _state.emit(LoginState.NormalLoginFail("帳號密碼輸入錯誤"))
                        delay(500)
                        _state.emit(LoginState.Idle)
                    }

                    ResourceStatus.ERROR -> {
                        // Shows the server-supplied message, or an empty string if there is none.
                        _state.emit(LoginState.NormalLoginFail(result.message ?: ""))
                        delay(500)
                        _state.emit(LoginState.Idle)
                    }
                    ResourceStatus.LOADING -> {

                    }
                    ResourceStatus.LOGOUT -> {}
                }
            }.launchIn(viewModelScope)
    }

    fun loginWithFingerPrint() {
        viewModelScope.launch {
            // The decrypted pair is destructured into account and password. login starts its own
            // collection, so this coroutine finishes right after the call.
            val (account, password) = bioRepository.getDecryptData()
            login(account, password)
        }
    }

    fun saveFingerPrintLoginStatus(isLogin: Boolean) {
        viewModelScope.launch {
            // Saves the flag with an empty token, unlike the success paths, which store the token
            // from the server.
            loginRepository.saveLoginStatus(isLogin, "")
        }
    }
    
    fun thirdPartyLogin(
        thirdPartyLoginType: CommunityAccountType,
        thirdPartyToken: String,
        facebookId: String = "",
        faceBookName: String = ""
    ) {
        // Facebook sends the id and name but no token. Google and every other type send only the
        // token, so facebookId and faceBookName are ignored for them.
        val thirdPartyLoginData = when (thirdPartyLoginType) {
            CommunityAccountType.Facebook -> {
                ThirdPartyLogin(
                    communityAccountType = thirdPartyLoginType,
                    thirdPartyId = facebookId,
                    thirdPartyName = faceBookName
                )
            }

            CommunityAccountType.Google -> {
                ThirdPartyLogin(
                    communityAccountType = thirdPartyLoginType,
                    token = thirdPartyToken
                )
            }

            else -> {
                ThirdPartyLogin(
                    communityAccountType = thirdPartyLoginType,
                    token = thirdPartyToken
                )
            }
        }
        loginRepository.postThirdPartyLogin(thirdPartyLoginData)
            .onEach { result ->
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        val token = result.data.orEmpty()
                        loginRepository.saveLoginStatus(true, token)
                        // Unlike password login, LoginSuccess here is held for only 500 ms before
                        // the reset.
                        _state.value = LoginState.LoginSuccess
                        delay(500)
                        _state.emit(LoginState.Idle)
                    }

                    // Fail and error collapse into one state that carries no message, so the UI
                    // cannot tell them apart.
                    ResourceStatus.FAIL, ResourceStatus.ERROR -> {
                        _state.value = LoginState.ThirdPartyLoginFail
                        delay(500)
                        _state.emit(LoginState.Idle)
                    }

                    ResourceStatus.LOADING -> {}
                    ResourceStatus.LOGOUT -> {}
                }
            }.launchIn(viewModelScope)
    }
}
