/*
 * Drives a registration verify-code screen: it runs a resend countdown, submits the entered code
 * and, when a provider was supplied, binds a third-party account after verification. `setUp`
 * stores the `Regist` and third-party data that `sendVerifyCode`, `resendVerifyCode` and the
 * binding all read, so it should run before them; until then they see a default `Regist()`. A
 * countdown starts at construction and restarts after a successful resend. Countdown ticks,
 * verification results and binding results all go into the single `_state` flow exposed as
 * `uiState`, so each new emission replaces the previous screen state.
 */
package com.rennera.shopmore.view.verify_code

import android.text.format.DateUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.repository.AccountVerifyRepository
import com.rennera.shopmore.repository.MemberRepository
import com.rennera.shopmore.repository.ThirdPartyRepository
import com.rennera.shopmore_api.data.Regist
import com.rennera.third_party_login.LoginProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import brivevex.model.CommunityAccountType
import brivevex.model.ThirdPartyLogin
import brivevex.model.VerifyCode
import brivevex.model.ResourceStatus

internal class VerifyCodeViewModel(
    private val registerRepository: MemberRepository,
    private val verifyCodeRepository: AccountVerifyRepository,
    private val thirdPartyRepository: ThirdPartyRepository,
) : ViewModel() {

    private val _state = MutableStateFlow<VerifyCodeState>(VerifyCodeState.Empty)
    val uiState: StateFlow<VerifyCodeState> get() = _state
    /**
     * Cancelled and replaced by each `startCountDown` call so only one timer ticks at a time.
     */
    private var countdownJob: Job? = null
    /**
     * Holds the latest tick in milliseconds; only read to detect the zero tick.
     */
    private val _remainingTime = MutableStateFlow<Long?>(null)
    /**
     * Defaults stay in place until `setUp` overwrites them.
     */
    private var regist = Regist()
    private var thirdPartyRegisterType = LoginProvider.Undefine
    private var thirdPartyRegisterToken = ""
    private var facebookId = ""
    private var facebookName = ""
    /**
     * Minutes; `startCountDown` multiplies it by `MINUTE_IN_MILLIS`, giving 600000 ms.
     */
    private val countDownTime: Long = 10L

    init {
        startCountDown()
    }

    private fun connectThirdPartyBinding(
        type: LoginProvider,
        authCode: String,
        facebookId: String,
        facebookName: String
    ) {
        // Line, Facebook, Google and OpenPoint send a binding request. Any other provider returns
        // without emitting a state.
        val login = when (type) {
            LoginProvider.Line -> ThirdPartyLogin(CommunityAccountType.Line, authCode)
            LoginProvider.FaceBook -> ThirdPartyLogin(
                CommunityAccountType.Facebook,
                "",
                thirdPartyId = facebookId,
                thirdPartyName = facebookName
            )

            LoginProvider.Google -> ThirdPartyLogin(CommunityAccountType.Google, token = authCode)
            LoginProvider.OpenPoint -> ThirdPartyLogin(CommunityAccountType.OpenPoint, authCode)

            else -> return
        }

        thirdPartyRepository
            .thirdPartyBinding(login)
            .onEach {
                // Success, error and fail emit the same `ViewState`, so the screen moves on
                // whatever the binding outcome; loading emits nothing.
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        _state.emit(VerifyCodeState.ViewState(false, true, regist.name))
                    }

                    ResourceStatus.ERROR -> {
                        _state.emit(VerifyCodeState.ViewState(false, true, regist.name))
                    }

                    ResourceStatus.LOADING -> {
                    }

                    ResourceStatus.FAIL -> {
                        _state.emit(VerifyCodeState.ViewState(false, true, regist.name))
                    }

                    ResourceStatus.LOGOUT -> _state.emit(VerifyCodeState.Logout)
                }
            }
            .launchIn(viewModelScope)
    }

    // Emits the remaining milliseconds once per second until the last step above zero is reached.
    private fun countDownTimer(timerValue: Long): Flow<Long> = flow {
        var index = timerValue
        // `end` is the sub-second remainder, so 600000 yields 0 and the flow emits 600000, 599000,
        // … down to 0; 2500 yields 500 and emits 2500, 1500, 500.
        val end: Long = if (index >= 0) {
            index % DateUtils.SECOND_IN_MILLIS
        } else {
            0L
        }
        // A negative value gives `end` 0, which is greater than the value, so nothing is emitted.
        if (end > index) return@flow
        while (true) {
            emit(index)
            delay(DateUtils.SECOND_IN_MILLIS)
            // The check follows the delay, so the flow completes one second after emitting its
            // final value.
            if (index == end) break
            index += -DateUtils.SECOND_IN_MILLIS
        }
    }

    private fun formatTime(timeInMilliseconds: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds)
        // Seconds are the remainder within the minute: 59000 ms gives "00:59", 600000 ms gives
        // "10:00".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds) - (60 * minutes)
        return String.format("%02d:%02d", minutes, seconds)
    }

    private fun setAccount(account: String) {
        _state.value = VerifyCodeState.Account(account)
    }

    private fun startCountDown(
        timerValue: Long = countDownTime * DateUtils.MINUTE_IN_MILLIS
    ) {
        // Without this cancel, a restart would leave the old timer emitting interleaved ticks.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch(Dispatchers.Default) {
            countDownTimer(timerValue).collect {
                _remainingTime.value = it
                _state.emit(
                    VerifyCodeState.CountDownTime(
                        countDown = formatTime(it)
                    )
                )

                // Zero is reached only when the start value is a whole number of seconds; then the
                // "00:00" state is followed by one that enables the resend button.
                if (_remainingTime.value == 0L) {
                    _state.emit(VerifyCodeState.CountDownTime(isResendButtonEnable = true))
                }
            }
        }
    }

    fun resendVerifyCode() {
        // Resending re-posts the stored `Regist`; only success restarts the countdown, and other
        // outcomes are just logged.
        registerRepository.postRegister(regist).onEach {
            Log.d("Tag", "${it.message}")
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    startCountDown()
                }

                ResourceStatus.ERROR -> {
                }

                ResourceStatus.FAIL -> {
                }

                ResourceStatus.LOADING -> {
                }

                ResourceStatus.LOGOUT -> _state.emit(VerifyCodeState.Logout)
            }
        }.launchIn(viewModelScope)
    }

    fun sendVerifyCode(code: String) {
        // The IO coroutine only builds and starts the collection; `launchIn` runs it in
        // `viewModelScope`'s own context.
        viewModelScope.launch(Dispatchers.IO) {
            val verifyCode = VerifyCode(regist.account, code, "")
            verifyCodeRepository.sendVerifyForRegister(verifyCode).onEach {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        // Facebook binding sends facebookId and facebookName and has no token.
                        if (thirdPartyRegisterType != LoginProvider.Undefine && (thirdPartyRegisterToken.isNotEmpty() || facebookId.isNotEmpty())) {
                            connectThirdPartyBinding(
                                thirdPartyRegisterType,
                                thirdPartyRegisterToken,
                                facebookId,
                                facebookName
                            )
                        } else {
                            _state.emit(VerifyCodeState.ViewState(false, true, regist.name))
                        }
                    }

                    ResourceStatus.ERROR -> {
                        _state.emit(VerifyCodeState.Fail(msg = it.message ?: ""))
                        // The failure shows for 300 ms, then `_state` resets to `Empty`, so the
                        // error acts as a brief event rather than a lasting state.
                        delay(300L)
                        _state.emit(VerifyCodeState.Empty)
                    }

                    ResourceStatus.LOADING -> {
                        _state.emit(VerifyCodeState.ViewState(true, false))
                    }

                    ResourceStatus.FAIL -> {
                        _state.emit(VerifyCodeState.Fail(msg = it.message ?: ""))
                        delay(300L)
                        _state.emit(VerifyCodeState.Empty)
                    }

                    ResourceStatus.LOGOUT -> _state.emit(VerifyCodeState.Logout)
                }
            }.launchIn(viewModelScope)
        }
    }

    fun setUp(
        regis: Regist,
        type: LoginProvider,
        token: String,
        facebookId: String,
        facebookName: String
    ) {
        regist = regis
        thirdPartyRegisterType = type
        thirdPartyRegisterToken = token
        this.facebookId = facebookId
        this.facebookName = facebookName
        // Emits the account as an `Account` state, which the next countdown tick will replace.
        setAccount(regis.account)
    }
}
