/*
 * ViewModel for a personal information screen that sends profile edits and email verification
 * requests to the API and reloads stored user data on resume. The two private flow builders read
 * the auth token from the preferences store before each call, then emit loading followed by
 * success, fail or error. The public methods collect those flows in viewModelScope and map each
 * Resource status onto one StateFlow of PersonalInformationState. Fail and finish states go back
 * to Idle after 500 ms. onResume only runs if the ViewModel is registered as an observer on a
 * lifecycle.
 */
package com.rennera.shopmore.view.personal_information

import brivevex.model.AccountType
import brivevex.model.AccountVerify
import brivevex.model.Resource
import brivevex.model.UpdateUserInformation
import brivevex.model.ResourceStatus
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.data.GenderEnum
import com.rennera.shopmore.data.UserData
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.repository.AccountVerifyRepository
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PersonalInformationViewModel(
    val apiRepository: ShopMoreApiService,
    private val userDataManager: UserDataManager,
    private val dataStore: PreferencesRepository,
    private val verifyCodeRepository: AccountVerifyRepository
) :
    ViewModel(), DefaultLifecycleObserver {
    /**
     * Every state change goes through this backing field, and uiState exposes it as read-only.
     */
    private val _state =
        MutableStateFlow<PersonalInformationState>(PersonalInformationState.Idle)
    val uiState: StateFlow<PersonalInformationState> = _state

    /**
     * Emits loading, then success or fail depending on response.isSuccess. A CancellationException
     * is caught and ends the flow with no further emission. Any other exception becomes an error
     * carrying its message, or a fixed fallback text when the message is null.
     */
    private fun postAccountVerify(accountVerifyData: AccountVerify) = flow {
        try {
            val authToken = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val response = apiRepository.postAccountVerify(authToken, accountVerifyData)
            if (response.isSuccess) {
                emit(Resource.success(null))
            } else {
                emit(Resource.fail(response.errorMessage, null))
            }
        }catch (e: CancellationException){
        } catch (e: Exception) {
            emit(Resource.error(e.message?:"Error Occurred!",null))
        }
    }

    /**
     * On a successful update, fetches the user information again and stores the mapped UserData in
     * userDataManager before emitting success. If the response body is null, success is still
     * emitted and the stored data is left as it was. A failure at either call emits fail with an
     * empty message.
     */
    private fun updateUserInformation(apiData: UpdateUserInformation) = flow {
        try {
            val authToken = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val response = apiRepository.updateUserInformation(authToken, apiData)
            if (response.isSuccess){
                val userInformation = apiRepository.getUserInformation(authToken)
                if (userInformation.isSuccess){
                    userInformation.response?.let {
                        userDataManager.userData = UserData().mappingUserData(it)
                    }
                    emit(Resource.success(null))
                }else{
                    emit(Resource.fail("",null))
                }
            }else{
                emit(Resource.fail("",null))
            }
        } catch (e: Exception) {
            emit(Resource.error(e.message?:"Error Occurred!", null))
        }
    }

    fun modifyUserData(
        name: String,
        phone: String,
        email: String,
        isMale: Boolean,
        isFemale: Boolean,
        birthday: String,
        receiveMarketing: Boolean
    ) {
        // isMale is checked first, so it wins if both flags are true. For example, isMale=false
        // and isFemale=true gives FEMALE, and both false gives Undefined.
        val gender = when {
            isMale -> GenderEnum.MALE
            isFemale -> GenderEnum.FEMALE
            else -> GenderEnum.Undefined
        }
        // The birthday string is converted by AppUtils before it is sent, and the gender is sent
        // as its type value.
        updateUserInformation(
            apiData = UpdateUserInformation(
                name = name,
                mobile = phone,
                email = email,
                gender = gender.type,
                birthday = AppUtils.birthDayToDateTimeTransform(birthday),
                acceptNotification = receiveMarketing
            )
        ).onEach {
            // LOADING changes nothing, so the previous state stays visible while the request runs.
            // ERROR and FAIL both lead to UpdateUserFail.
            when (it.status) {
                ResourceStatus.ERROR -> {
                    _state.value = PersonalInformationState.UpdateUserFail
                    delay(500)
                    _state.value = PersonalInformationState.Idle
                }
                ResourceStatus.LOADING -> {}
                ResourceStatus.SUCCESS -> {
                    // Runs before UpdateUserFinish is published, so the finish state follows this
                    // refresh of the manager's data.
                    userDataManager.fetchUserData()
                    _state.value = PersonalInformationState.UpdateUserFinish
                    delay(500)
                    _state.value = PersonalInformationState.Idle
                }
                ResourceStatus.FAIL -> {
                    _state.value = PersonalInformationState.UpdateUserFail
                    delay(500)
                    _state.value = PersonalInformationState.Idle
                }
                ResourceStatus.LOGOUT -> {
                    _state.value = PersonalInformationState.Logout
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Uses the owner's lifecycleScope rather than viewModelScope, so this work is cancelled
     * together with the owner. The fetch completes before the snapshot is read and published as
     * PersonalData.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        owner.lifecycleScope.launch {
            userDataManager.fetchUserData()
            val userInformation = userDataManager.userData
            _state.value = PersonalInformationState.PersonalData(userInformation)
        }
    }

    /**
     * Requests a verification code for an email address.
     */
    fun sendVerifyEmailCode(value: String) {
        postAccountVerify(
            accountVerifyData = AccountVerify(
            account = value,
            accountType = AccountType.EMAIL)
        ).onEach {
            when (it.status) {
                ResourceStatus.ERROR -> {
                    _state.value = PersonalInformationState.VerifyEmailError(it.message?:"")
                    delay(500)
                    _state.value = PersonalInformationState.Idle
                }
                ResourceStatus.LOADING -> {}
                ResourceStatus.SUCCESS -> {
                    // Unlike the error paths, this state is not reset to Idle, so VerifyEmail with
                    // the address stays until the next change.
                    _state.value = PersonalInformationState.VerifyEmail(value)
                }
                ResourceStatus.FAIL -> {
                    _state.value = PersonalInformationState.VerifyEmailError(it.message?:"")
                    delay(500)
                    _state.value = PersonalInformationState.Idle
                }
                // Here LOGOUT is ignored, whereas modifyUserData publishes Logout for it.
                ResourceStatus.LOGOUT -> {}
            }
        }.launchIn(viewModelScope)
    }

}
