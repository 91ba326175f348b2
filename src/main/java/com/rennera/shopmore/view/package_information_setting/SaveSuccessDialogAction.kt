/*
 * Shows a success dialog with no buttons, keeps it up for three seconds, then dismisses it and
 * resets the view model's package status. It must run in a coroutine, and the context must be an
 * Activity.
 */
package com.rennera.shopmore.view.package_information_setting

import android.app.Activity
import android.content.Context
import com.rennera.shopmore.dialog.StatusAlertDialog
import kotlinx.coroutines.delay

class SaveSuccessDialogAction(
    private val context: Context,
    private val viewModel: PackageInfoSettingViewModel
) {
    suspend operator fun invoke() {
        val dialog = StatusAlertDialog.Builder(context as Activity)
            .setDialogType(StatusAlertDialog.DialogType.SUCCESS)
            .setContent("門市儲存成功")
            .showButton(false)
            .create()

        dialog.show()
        // Keep the success dialog on screen for three seconds before dismissing it
        delay(3000)
        dialog.dismiss()
        // This line runs only after the delay finishes, so cancelling the coroutine during the
        // wait skips both the dismiss and this reset.
        viewModel.clearPackageStatus()
    }
}
