/*
 * Sends a click on the contact screen to the activity's back, spinner or send handler, picked by
 * the mode given at construction.
 */
package com.rennera.shopmore.view.contact_cs;

import android.view.View;

public final class ContactClickListener implements View.OnClickListener {
    // Selects which activity handler this listener calls
    public final int mode;

    public ContactClickListener(ContactCSActivity contactCSActivity, int i) {
        this.mode = i;
        this.activity = contactCSActivity;
    }

    public final ContactCSActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ContactCSActivity.onBackClick(this.activity, view);
                break;
            case 1:
                ContactCSActivity.onSpinnerClick(this.activity, view);
                break;
            // Every mode other than 0 or 1 sends the form, so a wrong mode value triggers a send
            // rather than failing.
            default:
                ContactCSActivity.onSendClick(this.activity, view);
                break;
        }
    }
}
