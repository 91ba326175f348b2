/*
 * Turns each ContactState into UI on the activity: a guide dialog on logout, field marking through
 * showError, and a timed success dialog that closes the screen. Idle and Error change nothing.
 */
package com.rennera.shopmore.view.contact_cs

import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.dialog.StatusAlertDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.res.StringResources

class UiStateCollector(private val activity: ContactCSActivity) : FlowCollector<ContactState> {
    override suspend fun emit(value: ContactState) {
        when (value) {
            ContactState.Idle -> {}
            ContactState.Logout -> {
                GuideDialog.Builder(activity).create().show()
            }

            ContactState.Success -> {
                val statusAlertDialog = StatusAlertDialog.Builder(activity)
                    .setDialogType(StatusAlertDialog.DialogType.SUCCESS)
                    .showButton(false)
                    .setOnDismissListener { activity.finish() }
                    .setContent(activity.getString(StringResources.contact_cs_send_success))
                    .create()
                statusAlertDialog.show()
                // The dialog stays up for three seconds. Dismissing it fires the listener that
                // finishes the activity, and this collector handles no further state in the
                // meantime.
                delay(3000)
                statusAlertDialog.dismiss()
            }

            ContactState.Error -> {}

            is ContactState.UiState -> activity.showError(value.list)
        }
    }
}
