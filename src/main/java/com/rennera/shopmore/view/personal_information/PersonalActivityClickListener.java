/*
 * Dispatches a click on the personal information screen to a companion handler, choosing
 * navigation or birthday handling by the action code given at construction.
 */
package com.rennera.shopmore.view.personal_information;

import android.view.View;

public final class PersonalActivityClickListener implements View.OnClickListener {
    public final int action;
    public final PersonalInformationActivity activity;

    public PersonalActivityClickListener(PersonalInformationActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PersonalInformationActivity.Companion.onNavigationClick(this.activity, view);
                return;
            // Every action other than 0 lands here, so both 1 and any stray value open the
            // birthday handler.
            default:
                PersonalInformationActivity.Companion.onBirthDayClick(this.activity, view);
        }
    }
}
