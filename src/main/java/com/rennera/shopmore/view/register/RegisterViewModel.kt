/*
 * Drives the registration screen by publishing a single StateFlow of RegisterState that account
 * checks, input validation and registration submissions each overwrite in turn. Repository flows
 * are collected in viewModelScope, so their collection stops when the ViewModel is cleared.
 * Third-party login details are stored by setThirdPartyRegister and read back through plain
 * getters. getOPWebSiteApi instead returns a flow for the caller to collect, and it saves the
 * fetched URL before emitting success.
 */
package com.rennera.shopmore.view.register

import brivevex.model.Resource
import brivevex.model.ResourceStatus.ERROR
import brivevex.model.ResourceStatus.FAIL
import brivevex.model.ResourceStatus.LOADING
import brivevex.model.ResourceStatus.LOGOUT
import brivevex.model.ResourceStatus.SUCCESS
import android.util.Base64
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.repository.MemberRepository
import com.rennera.shopmore.util.RegisterInputValidator
import com.rennera.shopmore_api.data.Regist
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import com.rennera.third_party_login.LoginProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RegisterViewModel(
    private val register: MemberRepository,
    private val apiRepository: ShopMoreApiService,
    private val dataStore: PreferencesRepository
) : ViewModel() {
    /**
     * Only the latest value is kept, so each assignment replaces the previous state, and an
     * assignment equal to the current value is not re-emitted.
     */
    private val _state = MutableStateFlow<RegisterState>(RegisterState.RegisterIdle)
    val uiState: StateFlow<RegisterState> get() = _state

    private var thirdPartyRegisterType: LoginProvider = LoginProvider.Undefine
    private var thirdPartyRegisterToken = ""
    private var thirdPartyFacebookId = ""
    private var thirdPartyFacebookName = ""

    val thirdPartyType get() = thirdPartyRegisterType
    val thirdPartyToken get() = thirdPartyRegisterToken
    val facebookId get() = thirdPartyFacebookId
    val facebookName get() = thirdPartyFacebookName

    private var isCheckAccount = false

    /**
     * Passed to RegisterInputValidator as a callback; each call replaces the current state with a
     * ViewState carrying only the button flag.
     */
    private val applyRegisterCheck: (Boolean) -> Unit = { isReady ->
        _state.value = RegisterState.ViewState(isRegisterBtnEnable = isReady)
    }

    fun checkAccountIsExist(
        account: String
    ) {
        // Every call starts a new collector, so overlapping calls run concurrently and may
        // interleave their writes to the state.
        register.checkAccountIsExist(account).onEach {
            Log.d("Tag", it.message.toString())
            when (it.status) {
                LOADING -> {}
                SUCCESS -> {
                    _state.value = RegisterState.IsAccountExist(true)
                }
                // The delay suspends this collector, so IsAccountExist(false) shows for 500 ms
                // before the reset to idle, and later emissions wait behind it.
                FAIL -> {
                    _state.value = RegisterState.IsAccountExist(false)
                    delay(500)
                    _state.value = RegisterState.RegisterIdle
                }
                ERROR -> {}
                LOGOUT -> {}
            }

        }.launchIn(viewModelScope)
    }

    fun checkIsReadyToRegister() {
        RegisterInputValidator.getRegisterAllCheck(
            applyRegisterCheck
        )
    }

    /**
     * The flow is cold: the API is called again on every collection and not at all until
     * collected.
     */
    suspend fun getOPWebSiteApi() = flow {
        try {
            emit(Resource.loading(null))
            val response = apiRepository.getOPWebsite()
            if (response.isSuccess) {
                // A null response is stored as an empty string but emitted as null.
                dataStore.saveOPMemberUrl(response.response ?: "")
                emit(Resource.success(response.response))
                return@flow
            }
            emit(Resource.fail("", null))
        } catch (e: CancellationException) {
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    fun register(
        name: String,
        account: String,
        password: String,
        isAgreeServiceTerm: Boolean,
        inviteCode: String
    ) {
        // The password is sent Base64-encoded; the two optional fields keep their defaults
        val userPostModel = Regist(
            "$name",
            "$account",
            Base64.encode(password.toByteArray(), Base64.NO_WRAP).toString(Charsets.UTF_8),
            acceptNotification = isAgreeServiceTerm, referralCode = inviteCode
        )
        // LOADING shows a spinner and SUCCESS keeps the posted model in the state for the
        // observer. FAIL shows the server message for 1000 ms and then returns to idle. ERROR and
        // LOGOUT leave the state unchanged.
        register.postRegister(userPostModel).onEach {
            Log.d("Tag", it.message.toString())
            when (it.status) {
                LOADING -> {
                    _state.value = RegisterState.ViewState(isLoading = true)
                }
                SUCCESS -> {
                    _state.value = RegisterState.ApiState(true, regist = userPostModel)
                }
                FAIL -> {
                    _state.value = RegisterState.ApiState(false, userPostModel, it.message ?: "")
                    delay(1000)
                    _state.value = RegisterState.RegisterIdle
                }
                ERROR -> {}
                LOGOUT -> {}
            }

        }.launchIn(viewModelScope)
    }

    /**
     * id and name default to empty, so a call without them clears any previously stored Facebook
     * values.
     */
    fun setThirdPartyRegister(
        type: LoginProvider,
        token: String,
        id: String = "",
        name: String = "",
    ) {
        thirdPartyRegisterType = type
        thirdPartyRegisterToken = token
        thirdPartyFacebookId = id
        thirdPartyFacebookName = name
    }
}
