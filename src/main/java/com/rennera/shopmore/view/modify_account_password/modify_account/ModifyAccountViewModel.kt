/*
 * Sends a verification request for a new e-mail address and reports the outcome as a StateFlow of
 * ModifyAccountUiState. postAccountVerify is a cold flow: it reads the user token once, emits
 * loading and calls the API. It then emits success or fail from the response, and turns any
 * non-cancellation exception into error. sendMessageToMail collects that flow in viewModelScope
 * and maps success and failure into uiState, holding each for 300 ms before returning to Idle.
 * Each call starts its own collection, and concurrent calls write to the same state.
 */
package com.rennera.shopmore.view.modify_account_password.modify_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import brivevex.model.ResourceStatus as Status
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import brivevex.model.AccountType
import brivevex.model.AccountVerify
import brivevex.model.Resource

class ModifyAccountViewModel(
    private val apiRepository: ShopMoreApiService,
    private val dataStore: PreferencesRepository
) : ViewModel() {

    private val _state = MutableStateFlow<ModifyAccountUiState>(ModifyAccountUiState.Idle)

    val uiState: StateFlow<ModifyAccountUiState> get() = _state

    private fun postAccountVerify(data: AccountVerify) = flow {
        try {
            // first() takes the token current at call time instead of following later changes.
            val realToken = dataStore.getUserToken.first()

            emit(Resource.loading(null))

            val response = apiRepository.postAccountVerify(
                realToken,
                data
            )

            if (response.isSuccess) {
                emit(Resource.success(null))
            } else {
                emit(Resource.fail(response.errorMessage, null))
            }

        } catch (e: Exception) {
            // Kotlin coroutine cancellation is this same JVM exception type, so a cancelled
            // request completes the flow silently.
            if (e is CancellationException) {
                // cancellation ends the flow without emitting anything
            } else {
                // An exception without a message is reported with the fixed fallback text.
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    fun sendMessageToMail(mailAddress: String) {
        postAccountVerify(AccountVerify(mailAddress, AccountType.EMAIL))
            .onEach { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        _state.value = ModifyAccountUiState.Success
                        //release state
                        delay(300L)
                        _state.value = ModifyAccountUiState.Idle
                    }

                    Status.FAIL, Status.ERROR -> {
                        // A null message becomes an empty string, so the Toast then shows no text.
                        _state.value = ModifyAccountUiState.SendMessageFail(resource.message ?: "")
                        //release state
                        delay(300L)
                        _state.value = ModifyAccountUiState.Idle
                    }

                    // LOADING and LOGOUT leave uiState unchanged.
                    Status.LOADING -> {
                    }

                    Status.LOGOUT -> {
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
