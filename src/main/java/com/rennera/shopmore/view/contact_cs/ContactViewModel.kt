/*
 * Validates a customer-service contact form and sends it, publishing the outcome as a ContactState
 * on a read-only StateFlow. postToCS checks that the text fields are filled and that a question
 * type was stored by setQuestionType. If anything is missing, it publishes a UiState listing the
 * missing fields. Otherwise it builds CustomerServiceData and collects postContactCS in
 * viewModelScope. That flow's Resource statuses are mapped onto Success, Error or Logout.
 * setQuestionType must therefore be called before postToCS, or TYPE is always flagged.
 */
package com.rennera.shopmore.view.contact_cs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brivevex.model.ApiResponse
import brivevex.model.CustomerServiceData
import brivevex.model.Resource
import brivevex.model.ResourceStatus
import com.rennera.shopmore.data.UserData
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ContactViewModel(
    private val apiRepository: ShopMoreApiService,
    private val dataStore: PreferencesRepository,
    private val userDataManager: UserDataManager
) : ViewModel() {

    private val _state = MutableStateFlow<ContactState>(ContactState.Idle)

    /**
     * The token is read before the loading emission, so a failure to read it skips loading and
     * goes straight to the catch as an error.
     */
    private fun postContactCS(data: CustomerServiceData): Flow<Resource<ApiResponse>> = flow {
        try {
            val token = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val response = apiRepository.postContactCS(token, data)
            if (response.isSuccess) {
                emit(Resource.success(null))
            } else {
                // A 401 becomes a logout only when a non-empty token was sent; with an empty token
                // the same response is reported as a plain failure.
                if (response.statusCode == 401 && token.isNotEmpty()) {
                    emit(Resource.logout("", null))
                } else {
                    emit(Resource.fail("", null))
                }
            }
        } catch (e: Exception) {
            // Any exception from the token read or the request becomes an ERROR resource, using a
            // fallback message when the exception has none.
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    val uiState: StateFlow<ContactState>
        get() = _state

    val userData: UserData
        get() = userDataManager.userData


    /**
     * -1 means no question type has been chosen yet, and postToCS treats it as a missing field.
     */
    private var selectType = -1

    fun postToCS(
        name: String,
        mail: String,
        phone: String,
        message: String,
        appVersion: String,
        phoneModel: String,
        os: String,
        systemVersion: String
    ) {

        // Every empty field is collected rather than stopping at the first, so an empty name with
        // no type selected gives [NAME, TYPE].
        val invalid = mutableListOf<ContactFieldType>()
        if (name.isEmpty())
            invalid.add(ContactFieldType.NAME)
        if (mail.isEmpty())
            invalid.add(ContactFieldType.MAIL)
        if (phone.isEmpty())
            invalid.add(ContactFieldType.PHONE)
        if (message.isEmpty())
            invalid.add(ContactFieldType.MESSAGE)
        if (selectType == -1)
            invalid.add(ContactFieldType.TYPE)

        if (invalid.isNotEmpty()) {
            _state.value = (ContactState.UiState(invalid))
        } else {
            val data = CustomerServiceData(
                name, mail, phone, selectType, message, appVersion, phoneModel, os, systemVersion
            )
            // Resetting to Idle first keeps a previous UiState or result from staying visible
            // while the request runs.
            _state.value = ContactState.Idle
            postContactCS(data)
                .onEach { result ->
                    when (result.status) {
                        ResourceStatus.SUCCESS -> {
                            _state.value = ContactState.Success
                        }

                        ResourceStatus.ERROR -> {
                            _state.value = ContactState.Error
                        }

                        ResourceStatus.FAIL -> {
                            _state.value = ContactState.Error
                        }

                        ResourceStatus.LOGOUT -> {
                            _state.value = ContactState.Logout
                        }

                        // Loading leaves the state at the Idle set just before sending.
                        ResourceStatus.LOADING -> {}
                    }
                }.launchIn(viewModelScope)
        }
    }

    fun setQuestionType(selectType: Int) {
        this.selectType = selectType
    }

}
