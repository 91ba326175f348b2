/*
 * Applies each SwitchState from the activity's uiState to its switches. A status checks every
 * child switch whose type is listed, turns the master switch on if any of the four is listed, and
 * shows or hides the child panel. It then attaches the activity's listeners, so later user toggles
 * reach the view model. Logout opens a GuideDialog, and Idle changes nothing.
 */
package com.rennera.shopmore.view.notification_setting

import android.view.View
import brivevex.model.NotificationType
import com.rennera.shopmore.dialog.GuideDialog
import kotlinx.coroutines.flow.FlowCollector

class SwitchStateCollector(val activity: NotificationSettingActivity) : FlowCollector<SwitchState> {
    override suspend fun emit(value: SwitchState) = Unit.also {
        when(value) {

            is SwitchState.SwitchStatus -> {
                val stateList = value.stateList
                with(activity.viewBinding) {
                    switchCommonNotification.isChecked = NotificationType.COMMON in stateList
                    switchOfficialNotification.isChecked = NotificationType.OFFICIAL in stateList
                    switchShippingNotification.isChecked = NotificationType.SHIP_STATUS in stateList
                    switchActivityNotification.isChecked = NotificationType.ACTIVITY in stateList

                    val defaultSwitchState = setOf(
                        NotificationType.COMMON,
                        NotificationType.OFFICIAL,
                        NotificationType.SHIP_STATUS,
                        NotificationType.ACTIVITY,
                    )
                    // The master switch is on if any of the four types is in the list. For
                    // example, [SHIP_STATUS] turns it on and shows the panel, and an empty list
                    // turns it off and hides the panel.
                    switchAppNotification.isChecked = stateList.intersect(defaultSwitchState).isNotEmpty()
                    val childVisibility = if (switchAppNotification.isChecked) View.VISIBLE else View.GONE
                    activity.viewBinding.llChildSwitch.visibility = childVisibility
                    // Listeners are attached only after the values are set. On the first status,
                    // these assignments therefore do not trigger open or close calls.
                    activity.setSwitchListener()
                }
            }

            SwitchState.Logout -> GuideDialog.Builder(activity).create().show()

            // Idle leaves the screen unchanged.
            SwitchState.Idle -> return@also
        }
    }
}
