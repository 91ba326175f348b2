/*
 * Classifies the entered account as email or mobile, posts a forgot-password request through the
 * API service, and maps the result onto a StateFlow of ForgetPasswordUiState. sendVerifyCode sets
 * the shared accountType field and then starts getVerifyCode's flow in viewModelScope. Success,
 * failure and error each publish a VerifyCodeStatus and return to Idle after 200 ms, LOGOUT
 * publishes Error and leaves it, and LOADING changes nothing.
 */
package com.rennera.shopmore.view.forget_password

import brivevex.model.AccountType
import brivevex.model.ApiResponse
import brivevex.model.Resource
import brivevex.model.ResourceStatus as Status
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 忘記密碼
 *
 */
class ForgetPasswordViewModel(private val apiRepository: ShopMoreApiService) : ViewModel()  {
    /**
     * Reset to UNDEFINE on each call, so input matching neither pattern is not sent.
     */
    private var accountType: AccountType = AccountType.UNDEFINE
    private val _state = MutableStateFlow<ForgetPasswordUiState>(ForgetPasswordUiState.Idle)

    /**
     * accountType is read from the field when the flow runs, not passed in.
     */
    private fun getVerifyCode(account: String): Flow<Resource<ApiResponse?>> = flow {

        // The CancellationException catch must stay before the general one because it is a
        // subclass of Exception; otherwise cancellation would be emitted as ERROR.
        try {
            emit(Resource.loading(null))
            val response = apiRepository.postForgetPassword(account = account, accountType = accountType)

            // A non-success response becomes FAIL with an empty message and no data.
            if(response.isSuccess)
                emit(Resource.success(null))
            else
                emit(Resource.fail("", null))
        } catch (e: CancellationException){
            // 取消時不發送任何狀態
        } catch (e: Exception){
            // sendVerifyCode reports ERROR the same way as FAIL.
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    val uiState: StateFlow<ForgetPasswordUiState> = _state



    /**
     * Send verify code
     *
     * @param account 發送的帳號
     */
    fun sendVerifyCode(account: String) {
        accountType = AccountType.UNDEFINE
        if(account.isNotEmpty() && (Patterns.EMAIL_ADDRESS.matcher(account).matches())){
            accountType = AccountType.EMAIL
        }

        // The phone check runs second, so a string matching both patterns is sent as MOBILE.
        if(account.isNotEmpty() && (Patterns.PHONE.matcher(account).matches())){
            accountType = AccountType.MOBILE
        }

        // Reached when the account matches neither pattern; no state is emitted.
        if(accountType == AccountType.UNDEFINE){
            return
        }


        // Each call launches its own collection in viewModelScope, so two taps run two independent
        // requests.
        getVerifyCode(account).onEach { resource ->
            when (resource.status) {
                Status.SUCCESS -> {// 換畫面
                    _state.value = ForgetPasswordUiState.VerifyCodeStatus(true, accountType, account)
                    // Returning to Idle lets a repeat of the same result be delivered again,
                    // because StateFlow skips a value equal to the current one and the data class
                    // compares by field. Example: two failed sends for the same account give two
                    // toasts only because Idle comes between them.
                    delay(200)
                    _state.value = ForgetPasswordUiState.Idle
                }
                Status.ERROR -> {
                    _state.value = ForgetPasswordUiState.VerifyCodeStatus(false, accountType, account)
                    delay(200)
                    _state.value = ForgetPasswordUiState.Idle
                }
                Status.LOADING -> { }
                Status.FAIL -> {
                    _state.value = ForgetPasswordUiState.VerifyCodeStatus(false, accountType, account)
                    delay(200)
                    _state.value = ForgetPasswordUiState.Idle
                }
                // Unlike the other outcomes, Error is not reset to Idle.
                Status.LOGOUT -> { _state.value = ForgetPasswordUiState.Error }
            }

        }.launchIn(viewModelScope)
    }
}
