/*
 * Forwards a click on the forget password screen to the activity's back handler for mode 0, and to
 * its send handler otherwise.
 */
package com.rennera.shopmore.view.forget_password;

import android.view.View;

public final class ForgetPasswordClickListener implements View.OnClickListener {
    // Selects which activity handler this listener calls
    public final int mode;

    public ForgetPasswordClickListener(ForgetPasswordActivity forgetPasswordActivity, int i) {
        this.mode = i;
        this.activity = forgetPasswordActivity;
    }

    public final ForgetPasswordActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ForgetPasswordActivity.onBackClick(this.activity, view);
                break;
            // Every nonzero mode, negatives included, sends, so only 0 goes back.
            default:
                ForgetPasswordActivity.onSendClick(this.activity, view);
                break;
        }
    }
}
