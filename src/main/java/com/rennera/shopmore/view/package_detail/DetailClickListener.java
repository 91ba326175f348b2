/*
 * Forwards each view click to the fragment's tracking-click handler, along with the enabled flag
 * and fragment captured at construction.
 */
package com.rennera.shopmore.view.package_detail;

import android.view.View;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Passed through unchanged; the listener itself never checks it.
     */
    public final boolean enabled;
    public final PackageDetailFragment fragment;

    public DetailClickListener(PackageDetailFragment fragment, boolean enabled) {
        this.enabled = enabled;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PackageDetailFragment.Companion.onTrackingClick(this.enabled, this.fragment, view);
    }
}
