/*
 * Dispatches clicks on the reset-password screen to one of five static ResetPasswordActivity
 * handlers, chosen by the case index given at construction. Each handler gets the stored activity
 * and the clicked view.
 */
package com.rennera.shopmore.view.reset_password;

import android.view.View;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final ResetPasswordActivity activity;

    public ResetPasswordClickListener(ResetPasswordActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 3 map to handlers on ResetPasswordActivity itself. An unmatched index is
        // not rejected.
        switch (this.caseIndex) {
            case 0:
                ResetPasswordActivity.onConfirmClick$lambda$0(this.activity, view);
                break;
            case 1:
                ResetPasswordActivity.onConfirmClick$lambda$1(this.activity, view);
                break;
            case 2:
                ResetPasswordActivity.onNewPasswordVisibilityClick$lambda$2(this.activity, view);
                break;
            case 3:
                ResetPasswordActivity.resetPasswordViewBinding$lambda$4(this.activity, view);
                break;
            // Every other index, such as 4 or -1, runs onResetSuccessClick$lambda$1, which is
            // found on the nested StateEventCollector rather than directly on the activity.
            default:
                ResetPasswordActivity.StateObserver.StateEventCollector.onResetSuccessClick$lambda$1(this.activity, view);
                break;
        }
    }
}
