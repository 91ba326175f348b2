/*
 * Routes key events to one of three verify-code screens: the mode picks the static handler, the
 * target is cast to that screen's type, and the argument passes through unchanged.
 */
package com.rennera.shopmore.view.verify_code;

import android.view.KeyEvent;
import android.view.View;

import com.rennera.shopmore.view.verify_code.verify_forget_password.VerifyForgetPasswordActivity;
import com.rennera.shopmore.view.verify_code.verify_phone_mail.VerifyPhoneAndMailFragment;

/**
 * <p>Forwards a key event to the verify-code screen selected by the mode.</p>
 */
public final class VerifyCodeKeyListener implements View.OnKeyListener {
    public final int mode;
    public final Object target;
    public final int argument;

    /**
     * Parameters come as target, argument, mode, unlike the field order, so the mode goes last.
     */
    public VerifyCodeKeyListener(Object target, int argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Modes other than 0 and 1 reach the fragment, a mismatched target throws
        // ClassCastException, and the returned boolean tells Android whether the key was consumed.
        switch (mode) {
            case 0:
            return VerifyCodeActivity.onEditKey((VerifyCodeActivity)this.target, argument, view, keyCode, keyEvent);
                case 1:
        return VerifyForgetPasswordActivity.onEditTextKey((VerifyForgetPasswordActivity)this.target, argument, view, keyCode, keyEvent);
            default:
            return VerifyPhoneAndMailFragment.onCodeKeyPressed((VerifyPhoneAndMailFragment)this.target, argument, view, keyCode, keyEvent);
        }
    }
}
