/*
 * Links and unlinks third-party accounts for the signed-in user, loads their current link status,
 * and publishes the outcome as a StateFlow of BindingState. Each action builds a cold flow that
 * reads the user token from preferences, calls the API and emits loading, then success, fail or
 * error. The public method collects that flow on viewModelScope and turns each status into a state
 * change. Every call writes into one shared per-type status map, and each published snapshot also
 * carries an increasing counter.
 */
package com.rennera.shopmore.view.third_party_binding

import brivevex.model.AccountBinding
import brivevex.model.CommunityAccountType
import brivevex.model.Resource
import brivevex.model.ThirdPartyLogin
import brivevex.model.ResourceStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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

class ThirdPartyBindingViewModel(
    val apiRepository: ShopMoreApiService,
    val dataStore: PreferencesRepository
) :
    ViewModel() {

    /**
     * Post-incremented at each publish, so the first snapshot carries 0 and the next 1. StateFlow
     * skips a value equal to the current one, and the changing number keeps otherwise identical
     * snapshots apart.
     */
    private var count = 0
    private val _state = MutableStateFlow<BindingState>(BindingState.Idle)
    val uiState: StateFlow<BindingState> get() = _state
    /**
     * Lives across all calls, so each result is merged with earlier ones. It is published via
     * toMap(), so snapshots already sent are not changed by later writes.
     */
    private val bindingStatusMap = mutableMapOf<CommunityAccountType, Boolean>()


    /**
     * The token is read before loading is emitted, so a failure there yields error with no loading
     * before it.
     */
    private fun connectThirdParty(thirdPartyLogin: ThirdPartyLogin): Flow<Resource<Void>> =
        flow {
            try {
                val userToken = dataStore.getUserToken.first()
                emit(Resource.loading(null))
                val result = apiRepository.postBindingAccount(userToken, thirdPartyLogin)
                if (result.isSuccess) {
                    emit(Resource.success(null))
                } else {
                    // A failed API result carries an empty message and no data.
                    emit(Resource.fail("", null))
                }
            } catch (e: CancellationException) {
                // cancellation ends the flow without emitting anything
            } catch (e: Exception) {
                // Falls back to a fixed text when the exception has no message.
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }


    private fun disconnectThirdParty(type: CommunityAccountType): Flow<Resource<Void>> = flow {
        try {
            val userToken = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val result = apiRepository.postUnbindingAccount(userToken, type)
            if (result.isSuccess) {
                emit(Resource.success(null))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (e: CancellationException) {
            // cancellation ends the flow without emitting anything
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }


    private fun getThirdPartyBinding(): Flow<Resource<Array<AccountBinding>>> = flow {
        try {
            val userToken = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val result = apiRepository.getBindingAccountStatus(userToken)
            if (result.isSuccess) {
                emit(Resource.success(result.response))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (e: CancellationException) {
            // cancellation ends the flow without emitting anything
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    /**
     * Each call starts a new, separate collection, so overlapping calls run side by side and each
     * updates the shared map when it finishes.
     */
    fun connectThirdPartyBinding(
        type: CommunityAccountType,
        thirdPartyToken: String,
        facebookId: String = "",
        facebookName: String = ""
    ) {
        // Google and every other type send the token, Facebook sends only the id and name and ignores
        // the token.
        val thirdPartyLogin = when (type) {
            CommunityAccountType.Google -> {
                ThirdPartyLogin(
                    communityAccountType = type,
                    token = thirdPartyToken
                )
            }
            CommunityAccountType.Facebook -> {
                ThirdPartyLogin(
                    communityAccountType = type,
                    thirdPartyId = facebookId,
                    thirdPartyName = facebookName
                )
            }
            else -> {
                ThirdPartyLogin(
                    communityAccountType = type,
                    token = thirdPartyToken
                )
            }
        }

        // On success only this type is set to true, and the whole map is republished with the next
        // counter value.
        connectThirdParty(thirdPartyLogin).onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    bindingStatusMap[type] = true
                    _state.value = BindingState.BindingStatus(bindingStatusMap.toMap(), count++)
                }
                // Loading and error leave the state unchanged, so an exception is not shown to
                // observers.
                ResourceStatus.LOADING, ResourceStatus.ERROR -> {
                }
                // BindAccountFail lasts about 500 ms, then Idle. The delay suspends this collector
                // only.
                ResourceStatus.FAIL -> {
                    _state.value = BindingState.BindAccountFail
                    delay(500)
                    _state.value = BindingState.Idle
                }
                ResourceStatus.LOGOUT -> _state.value = BindingState.Logout
            }
        }.launchIn(viewModelScope)
    }

    fun disconnectThirdPartyBinding(type: CommunityAccountType) {
        disconnectThirdParty(type).onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    // Unlike connecting, a failed unlink sets no fail state and is silent.
                    bindingStatusMap[type] = false
                    _state.value = BindingState.BindingStatus(bindingStatusMap.toMap(), count++)
                }
                ResourceStatus.FAIL, ResourceStatus.ERROR, ResourceStatus.LOADING -> {
                }
                ResourceStatus.LOGOUT -> _state.value = BindingState.Logout
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Marked suspend, but it only builds the flow, and nothing runs until the caller collects it.
     * It does not touch uiState.
     */
    suspend fun getOPWebSiteApi(): Flow<Resource<String?>> = flow {
        try {
            emit(Resource.loading(null))
            val result = apiRepository.getOPWebsite()
            if (result.isSuccess) {
                // A null response is stored as an empty string, while the emitted success still
                // carries the null.
                dataStore.saveOPMemberUrl(result.response as String? ?: "")
                emit(Resource.success(result.response))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (e: CancellationException) {
            // cancellation ends the flow without emitting anything
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    fun thirdPartyBindingStatus() {
        getThirdPartyBinding().onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    // Server entries overwrite matching types; types not in the list keep earlier
                    // values. Null data leaves the map as is, but a snapshot is still published.
                    it.data?.forEach { status ->
                        bindingStatusMap[status.accountType] = status.hasBinding
                    }
                    _state.value = BindingState.BindingStatus(bindingStatusMap.toMap(), count++)
                    // Unlike connect and disconnect, the status snapshot is replaced by Idle after
                    // about 500 ms, so observers see it only briefly.
                    delay(500)
                    _state.value = BindingState.Idle
                }
                ResourceStatus.LOADING, ResourceStatus.ERROR -> {
                }
                ResourceStatus.FAIL -> {
                    _state.value = BindingState.BindAccountFail
                    delay(500)
                    _state.value = BindingState.Idle
                }
                ResourceStatus.LOGOUT -> _state.value = BindingState.Logout
            }
        }.launchIn(viewModelScope)
    }

}
