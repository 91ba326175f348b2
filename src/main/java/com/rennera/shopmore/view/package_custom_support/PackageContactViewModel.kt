/*
 * Sends a package contact-support request and turns its outcome into UI state. contactCS builds
 * the request body and collects the flow from callContactCSApi in viewModelScope. Each Resource
 * status it emits is mapped onto _state. The flow reads the user token before emitting loading,
 * then posts the request and emits success or fail. Exceptions other than cancellation become an
 * error resource. On fail or error the state shows a false status and then returns to idle.
 */
package com.rennera.shopmore.view.package_custom_support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.data.UserData
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import brivevex.model.ResourceStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import brivevex.model.PackageContactCS
import brivevex.model.Resource

class PackageContactViewModel(
    val apiRepository: ShopMoreApiService,
    val dataStore: PreferencesRepository,
    val userDataManager: UserDataManager
) : ViewModel() {

    /**
     * Starts idle; only the collector started by contactCS writes to it, and uiState exposes it
     * read-only.
     */
    private val _state = MutableStateFlow<ContactCsState>(ContactCsState.ContactCsIdle)
    val uiState: StateFlow<ContactCsState>
        get() = _state

    fun getUserData(): UserData = userDataManager.userData

    private fun callContactCSApi(contactCSBody: PackageContactCS) = flow {
        try {
            // The token is read before loading is emitted, so if this read throws, an error
            // arrives with no loading before it.
            val userToken = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val response = apiRepository.postPackageContact(userToken, contactCSBody)
            if (response.isSuccess) {
                emit(Resource.success(null))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (c: CancellationException) {
            //keep silent
        } catch (e: Exception) {
            // If the exception has no message, this fixed text is used in its place.
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    fun contactCS(packageId: Int, email: String, eShopName: String, paymentNo: String, message: String) {
        val contactCSBody = PackageContactCS(packageId, email, eShopName, paymentNo, message)

        // Each call starts its own collection in viewModelScope, so two quick calls send two
        // requests.
        callContactCSApi(contactCSBody)
            .onEach { resource ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> _state.value = ContactCsState.ContactCSStatus(true)
                    // Loading leaves the current state unchanged.
                    ResourceStatus.LOADING -> { }
                    ResourceStatus.ERROR, ResourceStatus.FAIL -> {
                        _state.value = ContactCsState.ContactCSStatus(false)
                        // The delay runs inside onEach, so collection of this flow pauses while
                        // the false status stays visible for 500 ms before the reset to idle.
                        delay(500)
                        _state.value = ContactCsState.ContactCsIdle
                    }
                    ResourceStatus.LOGOUT -> _state.value = ContactCsState.Logout
                }
            }
            .launchIn(viewModelScope)
    }
}
