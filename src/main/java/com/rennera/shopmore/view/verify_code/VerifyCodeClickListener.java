/*
 * Lets one listener class serve several VerifyCodeActivity views: the action index fixed at
 * construction is switched on at each click to call one static handler with the stored activity
 * and the clicked view.
 */
package com.rennera.shopmore.view.verify_code;

import android.view.View;

/**
 * <p>Forwards a click to the {@link VerifyCodeActivity} handler selected by the action index.</p>
 */
public final class VerifyCodeClickListener implements View.OnClickListener {
    public final int action;
    public final VerifyCodeActivity activity;

    public VerifyCodeClickListener(int action, VerifyCodeActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 5 pick named handlers, and every other value, negative included, falls to
        // the default branch.
        switch (action) {
            case 0:
            VerifyCodeActivity.openTrackingPage(this.activity, view);
                return;
            case 1:
            VerifyCodeActivity.openMemberCenterPage(this.activity, view);
                return;
            case 2:
            VerifyCodeActivity.handleBackPressed(this.activity, view);
                return;
            case 3:
            VerifyCodeActivity.focusVerifyCodeAndShowKeyboard(this.activity, view);
                return;
            case 4:
            VerifyCodeActivity.submitVerifyCode(this.activity, view);
                return;
            case 5:
            VerifyCodeActivity.resendCode(this.activity, view);
                return;
            default:
            // This default calls the handler nested in UiStateCollector.Actions, not the
            // activity's own openMemberCenterPage used by case 1.
            VerifyCodeActivity.UiStateCollector.Actions.openMemberCenterPage(this.activity, view);
        }
    }
}
