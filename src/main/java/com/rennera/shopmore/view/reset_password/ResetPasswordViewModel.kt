/*
 * Sends a password-reset request and exposes its outcome as UI state. resetPassword checks that
 * both entries match, Base64-encodes them and runs postResetPassword, a cold flow that emits
 * loading and then success, fail or error from the API call. Each emitted status is mapped onto
 * _state in viewModelScope, where success and failure show a result for half a second before
 * returning to Idle.
 */
package com.rennera.shopmore.view.reset_password

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brivevex.model.ResetPasswordRequest
import brivevex.model.Resource
import brivevex.model.ResourceStatus
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ResetPasswordViewModel(
    val apiRepository: ShopMoreApiService
) : ViewModel() {

    /**
     * State starts at Idle and goes back to Idle after each shown result, so the next result is
     * always a change from Idle.
     */
    private val _state = MutableStateFlow<ResetPasswordUiState>(ResetPasswordUiState.Idle)
    val uiState: StateFlow<ResetPasswordUiState> = _state

    /**
     * Nothing is sent until launchIn collects this flow.
     */
    private fun postResetPassword(resetPassword: ResetPasswordRequest) = flow<Resource<Unit>> {
        try {
            emit(Resource.loading())
            val result = apiRepository.postResetPassword(resetPassword)
            if (result.isSuccess){
                emit(Resource.success())
            }else{
                // A non-success result becomes FAIL, while ERROR comes only from a thrown
                // exception.
                emit(Resource.fail(""))
            }
        } catch (e: CancellationException) {
            // Cancellation ends the flow without emitting anything
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Error Occurred!"))
        }
    }

    fun resetPassword(token: String, newPassword: String, confirmNewPassword: String) {
        // When the entries differ, nothing is sent and the state does not change.
        if (newPassword != confirmNewPassword) return
        // Passwords are sent Base64-encoded (UTF-8, no line wrapping)
        val base64NewPass =
            Base64.encode(newPassword.toByteArray(), Base64.NO_WRAP).decodeToString()
        // Encoding is byte-based, so "abc" becomes "YWJj".
        val base64ConfirmNewPass =
            Base64.encode(confirmNewPassword.toByteArray(), Base64.NO_WRAP).decodeToString()
        postResetPassword(
            ResetPasswordRequest(
                token = token,
                newPassword = base64NewPass,
                confirmedNewPassword = base64ConfirmNewPass
            )
        ).onEach {
            when (it.status) {
                // Loading leaves the current state as it is.
                ResourceStatus.LOADING -> {

                }
                ResourceStatus.SUCCESS -> {
                    _state.value = ResetPasswordUiState.ResetPasswordStatus(true)
                    // The delay suspends onEach, so the result stays visible for 500 ms before the
                    // reset.
                    delay(500)
                    _state.value = ResetPasswordUiState.Idle
                }
                ResourceStatus.ERROR, ResourceStatus.FAIL -> {
                    _state.value = ResetPasswordUiState.ResetPasswordStatus(false)
                    delay(500)
                    _state.value = ResetPasswordUiState.Idle
                }
                // Logout is not reset to Idle.
                ResourceStatus.LOGOUT -> _state.value = ResetPasswordUiState.Logout
            }
        }.launchIn(viewModelScope)
    }
}
