/*
 * Handles each ChangePasswordState emitted to the fragment's uiState collection. Idle and
 * logout-failure states do nothing. Logout success shows a dialog that cannot be cancelled, and
 * its OK button sends the user to GuideActivity through the fragment. A failed change shows its
 * message as a short toast.
 */
package com.rennera.shopmore.view.modify_account_password.modify_password

import android.widget.Toast
import app.res.StringResources
import com.rennera.shopmore.dialog.StatusAlertDialog
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(private val fragment: ModifyPasswordFragment) : FlowCollector<ChangePasswordState> {
    override suspend fun emit(value: ChangePasswordState) {
        when (value) {
            is ChangePasswordState.IdleState -> {}

            is ChangePasswordState.LogoutFailState -> {}

            is ChangePasswordState.LogoutSuccessState -> {
                // With cancel disabled and no negative button, OK is the only way to dismiss the
                // dialog, so the user always passes through gotoLoginPage.
                StatusAlertDialog.Builder(fragment.requireActivity())
                    .setDialogType(StatusAlertDialog.DialogType.SUCCESS)
                    .setIsCancelable(false)
                    .showNegativeButton(false)
                    .setContent(fragment.getString(StringResources.modify_password_logout))
                    .setPositiveButton(fragment.getString(StringResources.ok)) {
                        gotoLoginPage()
                    }
                    .create()
                    .show()
            }

            is ChangePasswordState.ChangePasswordFail -> {
                Toast.makeText(fragment.requireActivity(), value.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun gotoLoginPage(): Unit = fragment.userLogout()
}
