/*
 * Runnable whose mode, fixed at construction, picks the step it runs on the guide activity: 0
 * restores the view pager position, and any other value scrolls to the current item through
 * AutoRotateCoroutine.
 */
package com.rennera.shopmore.view.guide;

public final class GuideRunDispatcher implements Runnable {
    public final int mode;
    public final GuideActivity activity;

    public GuideRunDispatcher(GuideActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                GuideActivity.restoreViewPagerPosition(activity);
                return;
            default:
                AutoRotateCoroutine.scrollToCurrentItem(activity);
                return;
        }
    }
}
