/*
 * Caches notification messages for three tabs and publishes the selected tab's list through a
 * StateFlow. changeMessage shows the cached list, or fetches it from the repository on the tab's
 * first selection since a reset. A successful fetch fills the cache and republishes only if that
 * tab is still selected. A LOGOUT result from either repository call switches the state to Logout.
 */
package com.rennera.shopmore.view.mainpage.fragment.notification

import brivevex.model.ResourceStatus
import brivevex.model.NotificationMessage
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.repository.NotificationRepository
import com.rennera.shopmore.util.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class NotificationViewModel(private val notificationRepository: NotificationRepository): ViewModel(),
    DefaultLifecycleObserver
{
    private val _state = MutableStateFlow<NotificationState>(NotificationState.Idle)
    val uiState: StateFlow<NotificationState> = _state

    // Per-tab caches indexed by tab id 0 to 2; each stays empty, with timestamp 0, until a
    // successful fetch.
    private val messageLists = Array<List<NotificationMessage>>(3){ listOf()}
    private val lastUpdateTimestamps = Array(3){ _ -> 0L }

    private var selectedTab = 0
    // true once a tab has been requested since the last reset.
    private val isMessageUpdate = BooleanArray(3) {false}

    fun changeToMessage(tabId: Int) {
        // tabId must be 0, 1 or 2. StateFlow drops a value equal to the current one, so reshowing
        // an unchanged tab emits nothing.
        _state.value = NotificationState.ChangeMessageList(messageLists[tabId], tabId, AppUtils.timestampTransform(lastUpdateTimestamps[tabId]))
    }

    /**
     * 取得公告列表
     */
    private fun getNotificationMessage(tabId: Int) {
        // Each call starts its own collector in viewModelScope; LOADING, ERROR and FAIL change
        // nothing.
        notificationRepository.fetchNotificationMessage(tabId).onEach { result ->

            when(result.status) {

                ResourceStatus.LOADING -> {

                }

                ResourceStatus.SUCCESS -> {
                    val notificationList = result.data?.toList() ?: listOf()
                    val timestamp = System.currentTimeMillis()

                    messageLists[tabId] = notificationList

                    lastUpdateTimestamps[tabId] = timestamp

                    // A result for a tab the user has since left is only cached.
                    if (tabId == selectedTab) changeToMessage(tabId)
                }

                ResourceStatus.ERROR -> {

                }

                ResourceStatus.LOGOUT -> {
                    _state.value = NotificationState.Logout
                }

                ResourceStatus.FAIL -> {

                }
            }

        }.launchIn(viewModelScope)
    }

    fun changeMessage(selectedTab: Int) {
        // 選到的tab
        this.selectedTab = selectedTab

        // Out-of-range ids return here, after selectedTab is already stored.
        val action: () -> Unit = when(selectedTab) {
            0 -> ({ changeToMessage(0) })
            1 -> ({ changeToMessage(1) })
            2 -> ({ changeToMessage(2) })
            else -> return
        }

        // 是否需要取得資料
        val isUpdate = !isMessageUpdate[selectedTab]
        // Set before the fetch ends, so reselecting meanwhile shows the cache instead of fetching
        // twice.
        isMessageUpdate[selectedTab] = true

        if(isUpdate) {
            getNotificationMessage(selectedTab)
        }
        else {
            action.invoke()
        }
    }

    fun needUpdate() {
        // Only the current tab refetches now; others refetch when next selected.
        isMessageUpdate.fill(false)
        changeMessage(selectedTab)
    }

    /**
     * 將此公告已讀狀態改為已讀
     */
    fun notificationRead(messageId: String) {
        // Only LOGOUT is acted on; the read result is otherwise ignored.
        notificationRepository.postMessageRead(messageId).onEach { result ->

            when(result.status) {

                ResourceStatus.LOADING -> {

                }

                ResourceStatus.SUCCESS -> {

                }

                ResourceStatus.ERROR -> {

                }

                ResourceStatus.LOGOUT -> {
                    _state.value = NotificationState.Logout
                }

                ResourceStatus.FAIL -> {

                }
            }

        }.launchIn(viewModelScope)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Redisplays or refetches the current tab whenever the observed lifecycle starts.
        changeMessage(selectedTab)
    }
}
