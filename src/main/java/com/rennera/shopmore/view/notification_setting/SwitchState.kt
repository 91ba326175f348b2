/*
 * States emitted on uiState: nothing yet, the enabled notification types, or logged out.
 */
package com.rennera.shopmore.view.notification_setting

import brivevex.model.NotificationType

sealed class SwitchState {
    object Idle : SwitchState()
    data class SwitchStatus(val stateList: List<NotificationType>) : SwitchState()
    object Logout : SwitchState()
}
