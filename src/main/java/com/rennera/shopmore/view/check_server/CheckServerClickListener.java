/*
 * Routes a click to one of four dialog actions on CheckServerActivity, chosen by the mode fixed at
 * construction.
 */
package com.rennera.shopmore.view.check_server;

import android.view.View;

public final class CheckServerClickListener implements View.OnClickListener {
    // Selects which activity handler this listener calls
    public final int mode;

    public CheckServerClickListener(CheckServerActivity checkServerActivity, int mode) {
        this.mode = mode;
        this.activity = checkServerActivity;
    }

    public final CheckServerActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Each activity method returns a listener, which is called at once with the
                // clicked view.
                this.activity.checkLoginFromReminder().onClick(view);
                break;
            case 1:
                this.activity.openGooglePlayFromReminder().onClick(view);
                break;
            case 2:
                this.activity.openGooglePlayFromForceUpdate().onClick(view);
                break;
            // Any mode other than 0, 1 or 2, negatives included, finishes through the dialog
            // handler.
            default:
                this.activity.finishOnDialogClick().onClick(view);
                break;
        }
    }
}
