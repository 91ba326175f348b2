/*
 * Drives a code-verification screen: a countdown that unlocks resending, a resend request and a
 * code check, all published through one state flow. Construction starts the countdown, which
 * writes a formatted CountDownTime into _state each second and enables resending at zero.
 * resendVerifyCode posts the account with the stored user token and restarts the countdown on
 * success. sendVerifyCode checks the code through the repository and refreshes user data on
 * success. Both share _state with the timer, so while it runs a result lasts only until the next
 * tick.
 */
package com.rennera.shopmore.view.verify_code.verify_phone_mail

import brivevex.model.AccountType
import brivevex.model.AccountVerify
import brivevex.model.ResourceStatus
import brivevex.model.CheckAccountVerifyCode
import brivevex.model.Resource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.repository.AccountVerifyRepository
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VerifyPhoneMailViewModel(
    private val apiRepository: ShopMoreApiService,
    private val dataStore: PreferencesRepository,
    private val userDataManager: UserDataManager,
    private val verifyCodeRepository: AccountVerifyRepository
) : ViewModel() {

    /**
     * Last collected tick in milliseconds; null before the first tick, and read only to detect
     * zero.
     */
    private val _remainingTime = MutableStateFlow<Long?>(null)
    /**
     * Length in minutes; startCountDown converts it, so 10 gives 600000 ms.
     */
    private val countDownTime = 10L
    private val _state = MutableStateFlow<VerifyPhoneMailState>(VerifyPhoneMailState.Idle)
    /**
     * Kept so a restart can cancel the old timer; otherwise two timers would alternate writes to
     * _state.
     */
    private var countdownJob: Job? = null

    /**
     * Must stay below the property declarations: initializers run in order, so an earlier start
     * would read a zero length and a null _state, and the later null assignment would drop
     * countdownJob.
     */
    init {
        startCountDown()
    }

    /**
     * Read-only view of _state for the screen.
     */
    val uiState: StateFlow<VerifyPhoneMailState> get() = _state

    // Emits the remaining milliseconds once per second, down to zero.
    private fun countDownTimer(timerValue: Long): Flow<Long> = flow {
        val stepInMillis = 1000L
        // Zero is reached only when timerValue is a multiple of 1000. For example, 1500 emits 1500
        // and 500, and the resend button is never enabled.
        for (
        time in timerValue downTo 0 step stepInMillis
        ) {
            emit(time)
            // The delay follows the emit, so the first value arrives at once and each later one a
            // second after the previous.
            delay(stepInMillis)
        }
    }

    private fun formatTime(millis: Long): String {
        // Minutes are not wrapped at 60, while seconds are taken modulo 60; 599000 ms gives 9 and
        // 59, shown as "09:59".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    private fun postAccountVerify(accountVerifyData: AccountVerify): Flow<Resource<Unit?>> = flow {
        // Cancellation is caught ahead of Exception and emits nothing, so it never becomes an
        // ERROR; any other exception becomes ERROR with its message or a fallback text.
        try {
            // The token is read before LOADING, so if this read throws, the collector gets ERROR
            // with no LOADING first.
            val token = dataStore.getUserToken.first()
            emit(Resource.loading(null))

            val response = apiRepository.postAccountVerify(
                userToken = token,
                param = accountVerifyData
            )
            if (response.isSuccess) {
                emit(Resource.success(data = null))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (e: CancellationException) {
        } catch (t: Exception) {
            emit(Resource.error(t.message ?: "Error Occurred!", null))
        }
    }

    private fun startCountDown(timerValue: Long = countDownTime * 60 * 1000L) {
        countdownJob?.cancel() // Cancel any existing countdown job
        // UNDISPATCHED runs the block on the calling thread until the first delay, so "10:00" is
        // in _state before this returns; later ticks run on Dispatchers.Default.
        countdownJob = viewModelScope.launch(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            countDownTimer(timerValue).collect {

                _remainingTime.value = it
                // Each tick replaces any send or resend result, and the default flag keeps the
                // resend button disabled.
                _state.emit(
                    VerifyPhoneMailState.CountDownTime(
                        countDown = formatTime(it)
                    )
                )

                // At zero, "00:00" is emitted first and then the resend button is enabled, so that is
                // the last state the countdown leaves.
                if (_remainingTime.value == 0L) {
                    _state.emit(
                        VerifyPhoneMailState.CountDownTime(isResendButtonEnable = true)
                    )
                }
            }
        }
    }

    /**
     * Each call starts its own collection in viewModelScope; LOADING leaves the state unchanged.
     */
    fun resendVerifyCode(
        type: AccountType,
        value: String,
    ) {
        val accountVerify = AccountVerify(
            account = value,
            accountType = type
        )

        postAccountVerify(
            accountVerifyData = accountVerify
        ).onEach { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    // The restarted countdown writes its first tick before returning, so this result
                    // is replaced only on the following tick.
                    startCountDown()
                    _state.value = VerifyPhoneMailState.ResendVerifyCodeState(isSuccess = true)

                }

                ResourceStatus.ERROR -> {
                    _state.value = VerifyPhoneMailState.ResendVerifyCodeState(isSuccess = false)

                }

                ResourceStatus.FAIL -> {
                    _state.value = VerifyPhoneMailState.ResendVerifyCodeState(isSuccess = false)
                }

                ResourceStatus.LOADING -> Unit

                ResourceStatus.LOGOUT -> {
                    _state.value = VerifyPhoneMailState.Logout
                }
            }
        }.launchIn(viewModelScope)
    }


    fun sendVerifyCode(
        account: String,
        code: String,
    ) {
        val checkVerifyCode = CheckAccountVerifyCode(
            account = account,
            verifyCode = code
        )

        verifyCodeRepository.sendVerifyCodeForAccount(
            verifyCode = checkVerifyCode
        ).onEach { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    _state.value = VerifyPhoneMailState.SendVerifyCodeState(isSuccess = true)

                    // The result is written before the user data refresh is started.
                    userDataManager.fetchUserData()


                }

                ResourceStatus.ERROR -> {
                    _state.value = VerifyPhoneMailState.SendVerifyCodeState(isSuccess = false)
                }

                ResourceStatus.FAIL -> {
                    _state.value = VerifyPhoneMailState.SendVerifyCodeState(isSuccess = false)
                }

                ResourceStatus.LOADING -> Unit

                ResourceStatus.LOGOUT -> {
                    _state.value = VerifyPhoneMailState.Logout
                }
            }
        }.launchIn(viewModelScope)
    }


}
