/*
 * Adapts an activity result to one of two static RegisterActivity handlers, chosen by the case
 * index fixed at construction. Each handler receives the stored activity and the result.
 */
package com.rennera.shopmore.view.register;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class RegisterActivityResultCallback implements ActivityResultCallback {
    public final int caseIndex;
    public final RegisterActivity activity;

    public RegisterActivityResultCallback(RegisterActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object object) {
        // The result object is cast to ActivityResult inside each branch, so a value of another
        // type throws ClassCastException. Index 0 selects lambda$17, and any other index, such as
        // 1 or -3, selects lambda$29.
        switch (this.caseIndex) {
            case 0:
                RegisterActivity.onActivityResult$lambda$17(this.activity, (ActivityResult) object);
                break;
            default:
                RegisterActivity.onActivityResult$lambda$29(this.activity, (ActivityResult) object);
        }
    }
}
