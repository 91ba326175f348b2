/*
 * Drives a change-password screen: the three passwords are Base64-encoded and sent with the stored
 * user token, and after a successful change the user is logged out on the server and locally. Each
 * request is a cold flow that reads the token, emits loading, then emits one success, fail or
 * error resource. changePassword and logout collect these flows in viewModelScope and map them
 * onto _state, which the screen reads through uiState. The state can move from IdleState to
 * ChangePasswordFail, LogoutSuccessState or LogoutFailState.
 */
package com.rennera.shopmore.view.modify_account_password.modify_password

import brivevex.model.ChangePassword
import brivevex.model.Resource
import brivevex.model.ResourceStatus
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChangePasswordViewModel(
    val apiRepository: ShopMoreApiService,
    val dataStore: PreferencesRepository
): ViewModel() {

    /**
     * Starts as IdleState; only this class writes it, while uiState exposes it read-only.
     */
    private val _state = MutableStateFlow<ChangePasswordState>(ChangePasswordState.IdleState)
    val uiState: StateFlow<ChangePasswordState>
        get() = _state

    private fun postChangePassword(changePassword: ChangePassword): Flow<Resource<Nothing?>> = flow {
        try {
            // The token is read before loading is emitted, so if reading it fails the flow yields
            // an error resource with no loading step.
            val token = dataStore.getUserToken.first()

            emit(Resource.loading(null))
            val result = apiRepository.postChangePassword(token, changePassword)

            if (result.isSuccess){
                emit(Resource.success(null))
            } else {
                emit(Resource.fail(result.errorMessage, null))
            }
        } catch (ce: CancellationException) {
            // do nothing
        } catch (e: Exception) {
            // Cancellation is caught first, so a cancelled request ends the flow quietly instead
            // of reaching this handler; any other exception becomes an error with its message or a
            // fallback text.
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    private fun postLogout(): Flow<Resource<Nothing?>> = flow {
        try {
            val token = dataStore.getUserToken.first()

            emit(Resource.loading(null))
            val result = apiRepository.postLogout(token)

            if (result.isSuccess){
                emit(Resource.success(null))
            } else {
                // The empty message is never read, because logout maps FAIL to LogoutFailState
                // without using any text.
                emit(Resource.fail("", null))
            }
        } catch (ce: CancellationException) {
            // do nothing
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    fun changePassword(newPassword: String, confirmNewPassword: String, originalPassword: String){
        // NO_WRAP keeps the output on one line, so "abc" encodes to the bytes of "YWJj", which are
        // then decoded back into a String.
        val encodedNewPassword = Base64.encode(newPassword.toByteArray(), Base64.NO_WRAP).toString(Charsets.UTF_8)
        val encodedNewPasswordConfirm = Base64.encode(confirmNewPassword.toByteArray(), Base64.NO_WRAP).toString(Charsets.UTF_8)
        val encodedOriginPassword = Base64.encode(originalPassword.toByteArray(), Base64.NO_WRAP).toString(Charsets.UTF_8)

        val change = ChangePassword(
            encodedNewPassword,
            encodedNewPasswordConfirm,
            encodedOriginPassword
        )

        // A successful change sets no state itself and chains to logout, so the screen sees the
        // logout result instead. Loading leaves the state unchanged.
        postChangePassword(change).onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    logout()
                }
                ResourceStatus.FAIL, ResourceStatus.ERROR -> {
                    // A fail carries the server's errorMessage and an error carries the exception
                    // text; a null message becomes an empty string.
                    _state.value = ChangePasswordState.ChangePasswordFail(it.message ?: "")
                }
                else -> {
                    // do nothings
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun logout() {
        // Launched as a separate coroutine in viewModelScope, apart from the change-password
        // collection that triggers it.
        postLogout().onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    // Local session data is cleared only after the server confirms the logout; an
                    // ERROR falls to the else branch and leaves the state as it was.
                    dataStore.deleteHasFingerPrint()
                    dataStore.logout()
                   _state.value = ChangePasswordState.LogoutSuccessState
                }
                ResourceStatus.FAIL -> {
                   _state.value = ChangePasswordState.LogoutFailState
                }
                else -> {
                    //do nothing
                }
            }
        }.launchIn(viewModelScope)
    }
}
