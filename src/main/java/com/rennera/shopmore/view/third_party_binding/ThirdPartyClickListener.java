/*
 * Routes clicks on the third-party binding screen to one of five static ThirdPartyBindingActivity
 * handlers, picked by the case index fixed at construction. The handler receives the stored
 * activity and the clicked view.
 */
package com.rennera.shopmore.view.third_party_binding;

import android.view.View;

public final class ThirdPartyClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final ThirdPartyBindingActivity activity;

    public ThirdPartyClickListener(ThirdPartyBindingActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 3 select specific handlers. The index is never validated, so unmatched
        // values fall through to the default branch.
        switch (this.caseIndex) {
            case 0:
                ThirdPartyBindingActivity.onNavigationClick$lambda$4(this.activity, view);
                break;
            case 1:
                ThirdPartyBindingActivity.onNavigationClick$lambda$0(this.activity, view);
                break;
            case 2:
                ThirdPartyBindingActivity.onFacebookClick$lambda$1(this.activity, view);
                break;
            case 3:
                ThirdPartyBindingActivity.thirdPartyBindingViewBinding$lambda$16(this.activity, view);
                break;
            // Catches any index outside 0 to 3, for example 4 or 9, and runs
            // thirdPartyBindingViewBinding$lambda$15.
            default:
                ThirdPartyBindingActivity.thirdPartyBindingViewBinding$lambda$15(this.activity, view);
                break;
        }
    }
}
