/*
 * Activity-result callback for the login screen. The mode set at construction sends the result,
 * cast to ActivityResult, to the LINE handler for 0 and to the Google sign-in handler for every
 * other value.
 */
package com.rennera.shopmore.view.login;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class LoginResultCallback implements ActivityResultCallback {
    public final int mode;
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (mode) {
            case 0:
                LoginActivity.onLineResult(activity, (ActivityResult) obj);
                return;
            default:
                LoginActivity.onGoogleSignInResult(activity, (ActivityResult) obj);
                return;
        }
    }
}
