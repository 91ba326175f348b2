/*
 * Checks a password against the server and records whether biometric login is enabled.
 * checkPassword builds a cold flow from postCheckPasswordApi, maps each Resource status to storage
 * writes, and sets _state, which the screen reads through uiState. On success it stores encrypted
 * data keyed by the first response element and marks the fingerprint flag true. On failure it
 * marks the flag false. Both outcomes end in Completed.
 */
package com.rennera.shopmore.view.open_biometric

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.repository.EncryptedLoginStore
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import brivevex.model.Resource
import brivevex.model.ResourceStatus

class OpenBiometricViewModel(
    private val apiRepository: ShopMoreApiService,
    private val dataStore: PreferencesRepository,
    private val biometricManager: EncryptedLoginStore
) : ViewModel() {

    /**
     * Starts as Idle, and StateFlow drops values equal to the current one, so a repeated Completed
     * is not emitted twice.
     */
    private val _state = MutableStateFlow<OpenBiometricUiState>(OpenBiometricUiState.Idle)
    val uiState: StateFlow<OpenBiometricUiState>
        get() = _state


    private fun postCheckPasswordApi(
        password: String
    ): Flow<Resource<Array<String>>> {
        return flow<Resource<Array<String>>> {

            try {
                // The token is read before Loading is emitted, so if this read throws, the catch
                // emits Error with no Loading before it.
                val authorization = dataStore.getUserToken.first()
                emit(Resource.loading(null))
                val response = apiRepository.postGetUserByPasswordValid(authorization, password)
                if (response.isSuccess) {
                    emit(Resource.success(response.response))
                } else {
                    // Any non-success response becomes FAIL with no data.
                    emit(Resource.fail("", null))
                }
            } catch (e: CancellationException) {
                // Cancellation ends the flow without emitting anything
            } catch (ex: Exception) {
                // Other exceptions become ERROR, using the exception message or a default text
                // when the message is null.
                emit(Resource.error(ex.message ?: "Error Occurred!", null))
            }
        }
    }

    fun checkPassword(password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The flow is cold, so each checkPassword call sends a new request when launchIn
            // starts it.
            postCheckPasswordApi(password).onEach {

                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        // Uses the first element of the response array, and falls back to the
                        // default when the data is null.
                        val salt = it.data?.get(0) ?: ""
                        biometricManager.storeEncryptData(salt, password)
                        dataStore.saveHasFingerPrint(true)
                        _state.value = OpenBiometricUiState.Completed

                    }
                    // ERROR and LOADING leave the state unchanged, so the screen stays open and
                    // nothing is stored.
                    ResourceStatus.ERROR -> {}
                    ResourceStatus.LOADING -> {}
                    ResourceStatus.FAIL ->
                    {
                        dataStore.saveHasFingerPrint(false)
                        _state.value = OpenBiometricUiState.Completed
                    }
                    ResourceStatus.LOGOUT -> _state.value = OpenBiometricUiState.Logout
                }

            }.launchIn(viewModelScope)
        }
    }
}
