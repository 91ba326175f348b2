/*
 * Deletes the user's account by sending their password to the API and turning the outcome into a
 * short-lived UI state. deleteAccount collects the flow built by postRemovePassword in
 * viewModelScope. Every terminal result sets DeleteAccountStatus and then returns the state to
 * Idle after 500 ms. Success first clears the in-memory user data, the user token and all stored
 * preferences. Both functions write the same _state.
 */
package com.rennera.shopmore.view.delete_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.data.UserData
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import brivevex.model.ResourceStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import brivevex.model.Resource

class DeleteAccountViewModel(
    private val apiRepository: ShopMoreApiService,
    private val shopmoreDataStore: PreferencesRepository,
    private val userDataManager: UserDataManager,
) : ViewModel() {

    private val _state =
        MutableStateFlow<DeleteAccountUiState>(DeleteAccountUiState.Idle)

    /**
     * Exposes _state as read-only, so only this class changes the state.
     */
    val uiState: StateFlow<DeleteAccountUiState>
        get() = _state

    fun deleteAccount(password: String) {
        // Each call launches its own collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        postRemovePassword(password).onEach { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    // reset userData & delete the stored user token
                    userDataManager.userData = UserData()
                    // Local session data is cleared before the success status is emitted, so
                    // observers see it only after the data is gone.
                    userDataManager.deleteUserToken()
                    shopmoreDataStore.deleteAll()
                    _state.emit(DeleteAccountUiState.DeleteAccountStatus(true))
                    // The 500 ms pause leaves the status visible before the reset to Idle.
                    delay(500)
                    _state.value = DeleteAccountUiState.Idle
                }
                ResourceStatus.FAIL -> {
                    _state.emit(DeleteAccountUiState.DeleteAccountStatus(false))
                    delay(500)
                    _state.value = DeleteAccountUiState.Idle
                }
                ResourceStatus.ERROR -> {
                    _state.emit(DeleteAccountUiState.DeleteAccountStatus(false))
                    delay(500)
                    _state.value = DeleteAccountUiState.Idle
                }
                ResourceStatus.LOGOUT ->
                    _state.emit(DeleteAccountUiState.Loading)

                // The loading resource emitted by postRemovePassword leaves the state unchanged
                // until a result arrives.
                ResourceStatus.LOADING -> {
                }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * An empty password sets Finished(false) on the state directly, returns it to Idle after
     * 500 ms and ends the flow without emitting, so the collector in deleteAccount never runs for it.
     */
    private fun postRemovePassword(pass: String) = flow {
        if (pass.isEmpty()) {
            _state.emit(DeleteAccountUiState.DeleteAccountStatus(false))
            delay(500)
            _state.value = DeleteAccountUiState.Idle
            return@flow
        }
        try {
            // A failure reading the token is caught below and emitted as an error.
            val userToken = shopmoreDataStore.getUserToken.first()
            emit(Resource.loading(null))
            val apiResult =
                apiRepository.postRemovePassword(userToken, pass)
            if (apiResult.isSuccess) {
                emit(Resource.success(null))
            } else {
                emit(Resource.fail(apiResult.errorMessage, null))
            }
        } catch (e: Exception) {
            // A null exception message falls back to fixed text.
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

}
