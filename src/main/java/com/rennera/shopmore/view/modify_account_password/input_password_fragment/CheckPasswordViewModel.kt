/*
 * Checks a password against the server for the signed-in user and exposes the outcome as UI state.
 * checkPassword collects a flow, launched in viewModelScope, that reads the stored token, calls
 * the check endpoint and emits a Resource. Each final status becomes a CheckPasswordStatus, which
 * is reset to Idle half a second later.
 */
package com.rennera.shopmore.view.modify_account_password.input_password_fragment

import brivevex.model.ResourceStatus
import brivevex.model.Resource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore_api.data.ApiResponseWithBody
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CheckPasswordViewModel(
    val apiRepository: ShopMoreApiService,
    val dataStore: PreferencesRepository
):ViewModel() {

    /**
     * Only this class writes the backing state; views see it through the read-only uiState.
     */
    private val _state : MutableStateFlow<PasswordCheckState> = MutableStateFlow(PasswordCheckState.Idle)
    val uiState: StateFlow<PasswordCheckState>
        get() = _state

    private var repeatTimes:Int = 0
    private fun postCheckPasswordApi(password:String):Flow<Resource<Boolean>> = flow {

        try {
            // The token is read before loading is emitted, so a failing token read skips loading
            // and goes straight to the error branch.
            val accountToken: String =  dataStore.getUserToken.first()

            emit(Resource.loading(null))
            val response: ApiResponseWithBody<Boolean> = apiRepository.postCheckPassword(accountToken,password)

            // Only an explicit true counts as success; false or null becomes a fail that carries
            // the server's error message.
            if (response.response == true)
                emit(Resource.success(response.response))
            else
                emit(Resource.fail(response.errorMessage,null))

        }catch (cancellationException: CancellationException){
            //無須執行任何動作
        }catch (e: Exception) {
            // Any other exception becomes an error resource, with a fixed fallback message when
            // the exception has none.
            emit(
                Resource.error(
                    message = e.message ?: "Error Occurred!",null)
            )

        }

    }


    fun checkPassword(password: String) {
        postCheckPasswordApi(password).onEach { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    _state.value = PasswordCheckState.CheckPasswordStatus(
                        isSuccess = true,
                    )
                    // The result is held for 500 ms, then cleared to Idle; since StateFlow drops
                    // equal values, this reset lets an identical result from a later check be
                    // emitted again.
                    delay(500L)
                    _state.value = PasswordCheckState.Idle
                }
                ResourceStatus.FAIL -> {
                    _state.value = PasswordCheckState.CheckPasswordStatus(
                        isSuccess = false,
                        errorMsg = resource.message ?: ""
                    )
                    delay(500L)
                    _state.value = PasswordCheckState.Idle
                }
                ResourceStatus.ERROR -> {
                    _state.value = PasswordCheckState.CheckPasswordStatus(
                        isSuccess = false,
                        errorMsg = resource.message ?: ""
                    )
                    delay(500L)
                    _state.value = PasswordCheckState.Idle
                }
                ResourceStatus.LOADING -> {
                }

                ResourceStatus.LOGOUT -> {
                    //不需要執行邏輯
                }
            }
        }.launchIn(viewModelScope)

    }




}
