/*
 * Manages the notification-type switches on a settings screen. Each request reads the user token
 * from the preferences store, calls a push-setting endpoint, and reports the outcome as a Resource
 * flow: loading, then success, fail or error. The public methods collect these flows in
 * viewModelScope through launchIn, so every call starts its own collection that ends when the flow
 * completes or the scope is cancelled. The switch list and logout reach the screen through the
 * single uiState flow. Until a fetch succeeds or a logout arrives, uiState stays Idle.
 */
package com.rennera.shopmore.view.notification_setting

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import brivevex.model.NotificationType
import brivevex.model.Resource
import brivevex.model.ResourceStatus

/**
 * Enabling a notification type posts it and disabling deletes it; only the status fetch and a
 * logout update uiState.
 */
class NotificationSettingViewModel(
    private val apiRepository: ShopMoreApiService, private val dataStore: PreferencesRepository
) : ViewModel() {
    /**
     * Starts as Idle. It is written only with a SwitchStatus from a successful fetch, or with
     * Logout from any of the three requests.
     */
    private val _state = MutableStateFlow<SwitchState>(SwitchState.Idle)
    /**
     * Read-only view of _state, so only this class can change what the screen shows.
     */
    val uiState: StateFlow<SwitchState> get() = _state

    fun getSwitchStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // The IO coroutine only sets up the collection. launchIn runs the collection itself in
            // viewModelScope, separately from this launch.
            getSwitchStatusApi().onEach { resource ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        // A success with null data gives an empty list rather than null. For
                        // example, a response holding two types gives a SwitchStatus with those
                        // two, in the server's order.
                        _state.value = SwitchState.SwitchStatus(resource.data?.toList() ?: emptyList())
                    }

                    // Loading, fail and error all leave the previous state in place, so a failed
                    // fetch keeps showing the last list, or Idle.
                    ResourceStatus.LOADING -> {

                    }

                    ResourceStatus.LOGOUT -> {
                        _state.value = SwitchState.Logout
                    }

                    else -> {}
                }
            }.launchIn(viewModelScope)
        }
    }

    fun openNotificationSetting(type: NotificationType) {
        // Each call starts an independent collection. Quick repeated toggles can therefore send
        // overlapping posts and deletes, with no ordering between them.
        postNotificationApi(type).onEach { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    Log.d(
                        "NotificationSettingViewModel postNotificationApi : ",
                        "post $type success"
                    )
                }

                ResourceStatus.ERROR, ResourceStatus.LOADING -> {

                }

                // Logout is the one result here that reaches the screen; success and fail are only
                // logged.
                ResourceStatus.LOGOUT -> {
                    _state.value = SwitchState.Logout
                }

                ResourceStatus.FAIL -> {
                    Log.d(
                        "NotificationSettingViewModel postNotificationApi : ",
                        "post $type fail"
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun closeNotificationSetting(type: NotificationType) {
        deleteNotificationApi(type).onEach { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    Log.d(
                        "NotificationSettingViewModel deleteNotificationApi : ",
                        "delete $type success"
                    )
                }

                ResourceStatus.ERROR, ResourceStatus.LOADING -> {

                }

                ResourceStatus.LOGOUT -> {
                    _state.value = SwitchState.Logout
                }


                ResourceStatus.FAIL -> {
                    Log.d(
                        "NotificationSettingViewModel deleteNotificationApi : ",
                        "delete $type fail"
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun postNotificationApi(type: NotificationType): Flow<Resource<Unit>> = flow {
        try {
            // The token is read before loading is emitted. If reading it throws, the flow emits an
            // error with no loading step first.
            val token = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val response = apiRepository.postPushSetting(token, type.type)
            if (response.isSuccess) {
                emit(Resource.success(null))
            } else {
                // Fail carries an empty message, so a collector can tell it apart from error only
                // by its status.
                emit(Resource.fail("", null))
            }
        } catch (e: CancellationException) {
            // cancellation ends the flow without emitting
        } catch (e: Exception) {
            // An exception with no message still produces a readable error text.
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    private fun deleteNotificationApi(type: NotificationType): Flow<Resource<Unit>> = flow {
        try {
            val token = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val response = apiRepository.deletePushSetting(token, type.type)
            if (response.isSuccess) {
                emit(Resource.success(null))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (e: CancellationException) {
            // cancellation ends the flow without emitting
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    private fun getSwitchStatusApi(): Flow<Resource<Array<NotificationType>>> = flow {
        try {
            val token = dataStore.getUserToken.first()
            emit(Resource.loading(null))
            val authResponse = apiRepository.getPushSetting(token)
            if (authResponse.isSuccess) {
                // The response array is passed on as it is; getSwitchStatus turns null into an
                // empty list.
                emit(Resource.success(authResponse.response))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (e: CancellationException) {
            // cancellation ends the flow without emitting
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops every collection started by launchIn in this scope, including any request still in
        // flight.
        viewModelScope.cancel()
    }
}
