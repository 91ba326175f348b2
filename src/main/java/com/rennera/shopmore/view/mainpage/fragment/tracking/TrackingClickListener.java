/*
 * Routes a view click to one of four static TrackingFragment handlers, chosen by the id fixed at
 * construction; the held fragment and the clicked view are passed through unchanged.
 */
package com.rennera.shopmore.view.mainpage.fragment.tracking;

import android.view.View;

// Shared click listener; id selects which fragment handler runs.
public final class TrackingClickListener implements View.OnClickListener {

    public final int id;
    public final TrackingFragment sam;

    public TrackingClickListener(TrackingFragment fragment, int id) {
        this.id = id;
        this.sam = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 2 map to the first three handlers; 3 and any other value, negatives too, run
        // onFourthViewClick.
        switch (this.id) {
            case 0: {
                TrackingFragment.onFirstViewClick(this.sam, view);
                return;
            }
            case 1: {
                TrackingFragment.onSecondViewClick(this.sam, view);
                return;
            }
            case 2: {
                TrackingFragment.onThirdViewClick(this.sam, view);
                return;
            }
            default: {
                TrackingFragment.onFourthViewClick(this.sam, view);
                return;
            }
        }
    }
}
