/*
 * Routes a view click to one of three static AllPackageFragment handlers, chosen by the id fixed
 * at construction, so one class can serve several buttons.
 */
package com.rennera.shopmore.view.mainpage.fragment.all_package;

import android.view.View;

// Shared click listener; id selects which fragment handler runs.
public final class AllPackageClickListener implements View.OnClickListener {

    public final int id;
    public final AllPackageFragment sam;

    public AllPackageClickListener(AllPackageFragment fragment, int id) {
        this.id = id;
        this.sam = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 runs backClick and 1 runs registerClick; any other value, negatives included, falls
        // to the default handler.
        switch (this.id) {
            case 0: {
                AllPackageFragment.backClick(this.sam, view);
                return;
            }
            case 1: {
                AllPackageFragment.registerClick(this.sam, view);
                return;
            }
            default: {
                AllPackageFragment.TabSelectedListener.openPersonalInformation(this.sam, view);
                return;
            }
        }
    }
}
