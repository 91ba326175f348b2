/*
 * Maps a stored action index to one of VerifyPhoneAndMailFragment's static click handlers, passing
 * the fragment held from construction and the clicked view.
 */
package com.rennera.shopmore.view.verify_code.verify_phone_mail;

import android.view.View;

/**
 * <p>Forwards a click to the {@link VerifyPhoneAndMailFragment} handler selected by the action index.</p>
 */
public final class PhoneMailClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor: 0 to 3 select the handlers in case order, and any other value,
     * negative included, reaches onResendCountdownClick through the default branch.
     */
    public final int action;
    public final VerifyPhoneAndMailFragment fragment;

    public PhoneMailClickListener(int action, VerifyPhoneAndMailFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each branch returns right after its call, so exactly one handler runs per click.
        switch (action) {
            case 0:
            VerifyPhoneAndMailFragment.onSendCodeClick(this.fragment, view);
                return;
            case 1:
            VerifyPhoneAndMailFragment.onCurrentFocusClick(this.fragment, view);
                return;
            case 2:
            VerifyPhoneAndMailFragment.onVerifyButtonClick(this.fragment, view);
                return;
            case 3:
            VerifyPhoneAndMailFragment.onVerifyRetryClick(this.fragment, view);
                return;
            default:
            VerifyPhoneAndMailFragment.onResendCountdownClick(this.fragment, view);
        }
    }
}
