/*
 * Routes every click on the login screen through one listener type. The mode fixed at construction
 * picks one of nine handlers, seven static on LoginActivity and two on
 * LoginActivity$Setup$ClickHandlers, and each receives the activity and the clicked view.
 */
package com.rennera.shopmore.view.login;

import android.view.View;

public final class LoginClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickDispatcher(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0 to 7 have explicit cases. Any other value, such as 8 or -1, ends at the
        // fingerprint icon handler, so a mode added without its own case would run that handler.
        switch (mode) {
            case 0:
                LoginActivity.onNavigateBack(activity, view);
                return;
            case 1:
                LoginActivity.onGoogleLoginClick(activity, view);
                return;
            case 2:
                LoginActivity.onFacebookLoginClick(activity, view);
                return;
            case 3:
                LoginActivity.onLineLoginClick(activity, view);
                return;
            case 4:
                LoginActivity.onOpMemberLoginClick(activity, view);
                return;
            case 5:
                LoginActivity.onLoginClick(activity, view);
                return;
            case 6:
                LoginActivity.onForgotPasswordClick(activity, view);
                return;
            case 7:
                LoginActivity$Setup$ClickHandlers.onRegisterClick(activity, view);
                return;
            default:
                LoginActivity$Setup$ClickHandlers.onFingerPrintIconClick(activity, view);
                return;
        }
    }
}
