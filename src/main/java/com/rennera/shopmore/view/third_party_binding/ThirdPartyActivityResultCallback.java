/*
 * Forwards an activity result to one of two static ThirdPartyBindingActivity handlers, chosen by
 * the case index set in the constructor. The handler receives the stored activity and the cast
 * result.
 */
package com.rennera.shopmore.view.third_party_binding;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ThirdPartyActivityResultCallback implements ActivityResultCallback {
    public final int caseIndex;
    public final ThirdPartyBindingActivity activity;

    public ThirdPartyActivityResultCallback(ThirdPartyBindingActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object object) {
        // Index 0 runs lambda$10, and every other index runs lambda$2. Both branches cast to
        // ActivityResult, so a result of another type throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                ThirdPartyBindingActivity.onActivityResult$lambda$10(this.activity, (ActivityResult) object);
                break;
            default:
                ThirdPartyBindingActivity.onActivityResult$lambda$2(this.activity, (ActivityResult) object);
        }
    }
}
