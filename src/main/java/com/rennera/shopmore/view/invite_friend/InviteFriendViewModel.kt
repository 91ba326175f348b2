/*
 * Fetches the user's invite code and turns the result into screen state. inviteCode collects a
 * flow that reads the stored token, calls the API and wraps the outcome in a Resource. A success
 * becomes an InviteCode in uiState, and a 401 with a token becomes Logout; other outcomes leave
 * the state unchanged.
 */
package com.rennera.shopmore.view.invite_friend

import brivevex.model.InviteCode
import brivevex.model.Resource
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import brivevex.model.ResourceStatus
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.CancellationException

class InviteFriendViewModel(
    val apiRepository: ShopMoreApiService,
    val dataStore: PreferencesRepository,
) : ViewModel(), DefaultLifecycleObserver {
    private val _state = MutableStateFlow<InviteFriendState>(InviteFriendState.Idle)
    val uiState: StateFlow<InviteFriendState> get() = _state

    /**
     * Cold flow: nothing runs until inviteCode collects it, and each collection reads the token
     * and calls the API again.
     */
    private fun getInviteCode(): Flow<Resource<InviteCode>> = flow {
        try {
            val userToken = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val getResult = this@InviteFriendViewModel.apiRepository.getInviteCode(userToken)
            if (getResult.isSuccess) {
                emit(Resource.success(getResult.response))
            } else if (getResult.statusCode == 401) {
                // A 401 counts as a logout only when a token was sent; without one it is a plain
                // failure.
                if(userToken.isNotEmpty())
                    emit(Resource.logout("", null))
                else
                    emit(Resource.fail("", null))
            } else {
                emit(Resource.fail("", null))
            }
        }catch (e: CancellationException){
            // no-op
        }catch (e: Exception) {
            // Any other exception, including one from reading the token, becomes an ERROR with its
            // message or a default text.
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }


    /**
     * Each call starts a new collection, so repeated calls can run several requests at once.
     */
    fun inviteCode() {
        getInviteCode().onEach { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    _state.value = InviteFriendState.InviteCode(
                        inviteCode = resource.data!!.referralCode,
                        inviteContent = resource.data!!.textContent
                    )
                }
                ResourceStatus.LOGOUT -> _state.value = InviteFriendState.Logout
                // These outcomes set no state, so whatever was shown before stays.
                ResourceStatus.ERROR, ResourceStatus.FAIL -> {
                }
                ResourceStatus.LOADING -> {
                }
            }
        }.launchIn(viewModelScope)
    }
}
