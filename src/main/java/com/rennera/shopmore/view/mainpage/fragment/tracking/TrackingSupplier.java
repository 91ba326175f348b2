/*
 * Returns a value from TrackingFragment each time it is invoked, choosing between two static
 * providers by the id fixed at construction.
 */
package com.rennera.shopmore.view.mainpage.fragment.tracking;

import kotlin.jvm.functions.Function0;

// Shared supplier; id selects which fragment value is returned.
public final class TrackingSupplier
implements Function0<Object> {
    public final TrackingFragment fragment;
    public final int id;

    public TrackingSupplier(TrackingFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only id 0 uses provideFirstValue; every other id uses provideSecondValue.
        switch (this.id) {
            case 0: {
                return TrackingFragment.provideFirstValue(this.fragment);
            }
            default: {
                return TrackingFragment.provideSecondValue(this.fragment);
            }
        }
    }
}
