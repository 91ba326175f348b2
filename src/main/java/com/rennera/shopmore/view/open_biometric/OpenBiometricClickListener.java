/*
 * Forwards view clicks to one of three static handlers on OpenBiometricActivity, chosen by the
 * position fixed when the listener is built, passing the activity and clicked view along.
 */
package com.rennera.shopmore.view.open_biometric;

import android.view.View;

public final class OpenBiometricClickListener implements View.OnClickListener {
    public final int position;
    public final OpenBiometricActivity activity;

    public OpenBiometricClickListener(OpenBiometricActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onBackClick and 1 calls onOpenClick; any other value, for example 2, calls
        // onEyeClick.
        switch (this.position) {
            case 0:
                OpenBiometricActivity.onBackClick(this.activity, view);
                break;
            case 1:
                OpenBiometricActivity.onOpenClick(this.activity, view);
                break;
            default:
                OpenBiometricActivity.onEyeClick(this.activity, view);
                break;
        }
    }
}
