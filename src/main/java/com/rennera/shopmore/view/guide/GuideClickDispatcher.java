/*
 * Routes a click on the guide screen to one of seven static handlers on GuideActivity and passes
 * along the activity and the clicked view. The mode, fixed at construction, picks the handler, so
 * each button gets its own instance of this one class.
 */
package com.rennera.shopmore.view.guide;

import android.view.View;

public final class GuideClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final GuideActivity activity;

    public GuideClickDispatcher(GuideActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0 to 5 have their own case. Any other value, such as 6 or -1, falls to the
        // register handler.
        switch (mode) {
            case 0:
                GuideActivity.onLoginClick(activity, view);
                return;
            case 1:
                GuideActivity.onGoogleLoginClick(activity, view);
                return;
            case 2:
                GuideActivity.onFacebookLoginClick(activity, view);
                return;
            case 3:
                GuideActivity.onLineLoginClick(activity, view);
                return;
            case 4:
                GuideActivity.onOpMemberLoginClick(activity, view);
                return;
            case 5:
                GuideActivity.onClearUserDataClick(activity, view);
                return;
            default:
                GuideActivity.onRegisterClick(activity, view);
                return;
        }
    }
}
