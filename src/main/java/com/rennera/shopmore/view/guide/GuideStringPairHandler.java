/*
 * Two-argument callback that casts both arguments to String and forwards them to a GuideActivity
 * handler, returning that handler's result. Mode 0 goes to the LINE token handler and any other
 * mode to the Facebook one.
 */
package com.rennera.shopmore.view.guide;

import kotlin.jvm.functions.Function2;

public final class GuideStringPairHandler implements Function2 {
    public final int mode;
    public final GuideActivity activity;

    public GuideStringPairHandler(GuideActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                return GuideActivity.onLineTokenResult(activity, (String) p1, (String) p2);
            default:
                return GuideActivity.onFacebookTokenResult(activity, (String) p1, (String) p2);
        }
    }
}
