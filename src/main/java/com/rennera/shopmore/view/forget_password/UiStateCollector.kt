/*
 * Renders each state from the view model on the activity. A successful VerifyCodeStatus navigates
 * to the verify-code screen, a failed one shows a long toast, Error shows a GuideDialog, and Idle
 * does nothing.
 */
package com.rennera.shopmore.view.forget_password

import android.widget.Toast
import com.rennera.shopmore.dialog.GuideDialog
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(private val activity: ForgetPasswordActivity) : FlowCollector<ForgetPasswordUiState>{

    override suspend fun emit(value: ForgetPasswordUiState) {
        when(value){
            // Idle is the reset value between results.
            ForgetPasswordUiState.Idle -> Unit
            is ForgetPasswordUiState.VerifyCodeStatus -> {
                if (value.isSuccess)
                    activity.nextToInputVerifyCode(value.accountType, value.account)
                else{
                    Toast.makeText(activity, "發送失敗", Toast.LENGTH_LONG).show()
                }
            }
            ForgetPasswordUiState.Error ->{
                GuideDialog.Builder(activity).create().show()
            }
        }
    }
}
