/*
 * Activity-result callback for the guide screen. The mode set at construction sends the result to
 * the OP member handler for 0 and to the Google sign-in handler for every other value.
 */
package com.rennera.shopmore.view.guide;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class GuideResultDispatcher implements ActivityResultCallback {
    public final int mode;
    public final GuideActivity activity;

    public GuideResultDispatcher(GuideActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (mode) {
            case 0:
                // The result is cast to ActivityResult, so a launcher that delivers another type
                // throws ClassCastException here.
                GuideActivity.onOpMemberResult(activity, (ActivityResult) obj);
                return;
            default:
                GuideActivity.onGoogleSignInResult(activity, (ActivityResult) obj);
                return;
        }
    }
}
