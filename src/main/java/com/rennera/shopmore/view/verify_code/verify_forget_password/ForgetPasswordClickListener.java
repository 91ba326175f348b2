/*
 * Maps a stored action index to one of VerifyForgetPasswordActivity's static click handlers, so a
 * single listener class can be attached to several views of that activity with a different index
 * each.
 */
package com.rennera.shopmore.view.verify_code.verify_forget_password;

import android.view.View;

/**
 * <p>Forwards a click to the {@link VerifyForgetPasswordActivity} handler selected by the action index.</p>
 */
public final class ForgetPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final VerifyForgetPasswordActivity activity;

    public ForgetPasswordClickListener(int action, VerifyForgetPasswordActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 3 select named handlers, and every other value, negative included, runs the
        // countdown resend handler in the default branch.
        switch (action) {
            case 0:
            VerifyForgetPasswordActivity.onNavigationClick(this.activity, view);
                return;
            case 1:
            VerifyForgetPasswordActivity.onCodeAreaClick(this.activity, view);
                return;
            case 2:
            VerifyForgetPasswordActivity.onSubmitClick(this.activity, view);
                return;
            case 3:
            VerifyForgetPasswordActivity.onResendClick(this.activity, view);
                return;
            default:
            VerifyForgetPasswordActivity.onCountDownResendClick(this.activity, view);
        }
    }
}
