/*
 * A single app-wide event channel: sendEvent emits to collectors of events. With no replay, events
 * sent while nobody collects are lost.
 */
package com.rennera.shopmore.data

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object UpdateNotificationMessageState {
    private val isNeedToUpdate = MutableSharedFlow<NeedUpdateEvent>()
    val events: SharedFlow<NeedUpdateEvent>
        get() = isNeedToUpdate

    suspend fun sendEvent(event: NeedUpdateEvent) {
        isNeedToUpdate.emit(event)
    }
}
