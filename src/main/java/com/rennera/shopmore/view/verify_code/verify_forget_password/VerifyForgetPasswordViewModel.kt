/*
 * Runs a forgot-password verification screen with three jobs: a countdown that controls when the
 * resend button is enabled, a resend request through the API service, and submission of the
 * entered code through the verify repository. All three write into one state flow that is exposed
 * as uiState, so the most recent write wins, and a countdown tick can overwrite a resend or send
 * result. The countdown starts when the object is built. It restarts after each successful resend,
 * and each restart cancels the previous timer job.
 */
package com.rennera.shopmore.view.verify_code.verify_forget_password

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.repository.AccountVerifyRepository
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import java.util.concurrent.CancellationException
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
import brivevex.model.AccountType
import brivevex.model.Resource
import brivevex.model.ResourceStatus

class VerifyForgetPasswordViewModel(
    private val apiRepository: ShopMoreApiService,
    private val verifyCodeRepository: AccountVerifyRepository
) : ViewModel() {

    /**
     * Keeps the running timer so that a restart can cancel it first. It is null only until init
     * calls startCountDown.
     */
    private var countdownJob: Job? = null
    private val _state: MutableStateFlow<VerifyForgetPasswordState> =
        MutableStateFlow(VerifyForgetPasswordState.Initial)

    /**
     * startCountDown multiplies this value by 60 * 1000, so the default start is 600000
     * milliseconds.
     */
    private val countDownTime = 10L // 10 minutes

    /**
     * Holds the last emitted millisecond value and is null before the first tick. It is read only
     * to detect when the count reaches zero.
     */
    private val _remainingTime = MutableStateFlow<Long?>(null)

    init {
        startCountDown()
    }

    @Suppress("SameParameterValue")
    private fun countDownTimer(timerValue: Long): Flow<Long> = flow {
        // Steps are in milliseconds with a one-second delay between them. A start of 600000 emits
        // 601 values (600000, 599000 … 0) over about ten minutes. A start that is not a multiple
        // of 1000 never emits exactly 0.
        for (i in timerValue downTo 0 step 1000) {
            emit(i)
            delay(1000)
        }
    }

    @SuppressLint("DefaultLocale")
    private fun formatTime(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        // Seconds are taken modulo 60 because the minutes already cover the rest. For example,
        // 125000 gives 2 and 5, which prints as "02:05". Minutes are not capped, so 600000 prints
        // "10:00".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Turns postForgetPassword into a flow that emits loading first. It then emits success or fail
     * depending on response.isSuccess, or error with the exception message if any other exception
     * is thrown.
     */
    private fun postAccountVerify(
        account: String,
        type: AccountType
    ): Flow<Resource<*>> = flow {
        try {
            emit(Resource.loading<Any>(null))
            val response = apiRepository.postForgetPassword(account, type)
            if (response.isSuccess) {
                emit(Resource.success<Any>(null))
            } else {
                emit(Resource.fail<Any>("", null))
            }
        } catch (e: CancellationException) {
            return@flow
        } catch (e: Exception) {
            emit(Resource.error<Any>(e.message ?: "Error Occurred!", null))
        }
    }

    private fun startCountDown(timerValue: Long = countDownTime * 60 * 1000) {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch(Dispatchers.Default) {
            countDownTimer(timerValue).collect {
                _remainingTime.value = it
                _state.emit(VerifyForgetPasswordState.CountDown(countDown = formatTime(it)))
                // On the final tick, the "00:00" state is immediately replaced by a CountDown
                // built only with isResendButtonEnable = true.
                if (_remainingTime.value == 0L) {
                    _state.emit(VerifyForgetPasswordState.CountDown(isResendButtonEnable = true))
                }
            }
        }
    }

    val uiState: StateFlow<VerifyForgetPasswordState>
        get() = _state

    /**
     * Each call launches a new collection in viewModelScope, and overlapping calls are not merged.
     * LOADING leaves the state unchanged.
     */
    fun resendVerifyCode(account: String, type: AccountType) {
        postAccountVerify(account, type).onEach { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    _state.value = VerifyForgetPasswordState.ResendVerifyCodeState(true)
                    // Restarts the timer at the full duration. The earlier job is cancelled, so
                    // ticks from the two timers never interleave.
                    startCountDown()
                }

                ResourceStatus.ERROR -> {
                    _state.value = VerifyForgetPasswordState.ResendVerifyCodeState(false)
                }

                ResourceStatus.LOADING -> {

                }

                ResourceStatus.FAIL -> {
                    _state.value = VerifyForgetPasswordState.ResendVerifyCodeState(false)
                }

                ResourceStatus.LOGOUT -> {
                    _state.value = VerifyForgetPasswordState.Logout
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * On success, the token comes from resource.data, with an empty string if it is null. Error
     * and fail both report isSuccess = false, so the UI cannot tell them apart.
     */
    fun sendVerifyCode(account: String, code: String) {
        verifyCodeRepository.sendVerifyCodeForForgetPassword(account, code).onEach { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    _state.value = VerifyForgetPasswordState.SendVerifyCodeState(
                        isSuccess = true,
                        token = resource.data ?: ""
                    )
                }

                ResourceStatus.ERROR -> {
                    _state.value = VerifyForgetPasswordState.SendVerifyCodeState(
                        isSuccess = false,
                        token = ""
                    )
                }

                ResourceStatus.LOADING -> {

                }

                ResourceStatus.FAIL -> {
                    _state.value = VerifyForgetPasswordState.SendVerifyCodeState(
                        isSuccess = false,
                        token = ""
                    )
                }

                ResourceStatus.LOGOUT -> _state.value = VerifyForgetPasswordState.Logout

            }
        }.launchIn(viewModelScope)
    }
}
