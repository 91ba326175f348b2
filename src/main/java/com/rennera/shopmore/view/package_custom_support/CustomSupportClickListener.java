/*
 * Routes a click to one of two static send handlers, chosen by the action code fixed at
 * construction, so one listener class can serve two buttons.
 */
package com.rennera.shopmore.view.package_custom_support;

import android.view.View;

public final class CustomSupportClickListener implements View.OnClickListener {
    public final int action;
    public final PackageCustomSupportFragment fragment;

    public CustomSupportClickListener(PackageCustomSupportFragment packageCustomSupportFragment, int n) {
        this.action = n;
        this.fragment = packageCustomSupportFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero action, not only 1, goes to ContactStatusCollector; only 0 reaches the
        // fragment's own handler.
        if (this.action != 0) {
            ContactStatusCollector.onSendButtonClick(this.fragment, view);
            return;
        }
        PackageCustomSupportFragment.onSendButtonClick(this.fragment, view);
    }
}
