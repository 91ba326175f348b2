/*
 * Sends each click to either the email verification handler or the submit handler on the
 * activity's companion, chosen by the action code, and passes along the UserData captured at
 * construction.
 */
package com.rennera.shopmore.view.personal_information;

import android.view.View;

import com.rennera.shopmore.data.UserData;

public final class PersonalUserClickListener implements View.OnClickListener {
    public final int action;
    public final PersonalInformationActivity activity;
    /**
     * The same reference is handed to the handler on every click.
     */
    public final UserData user;

    public PersonalUserClickListener(PersonalInformationActivity activity, UserData userData, int action) {
        this.action = action;
        this.activity = activity;
        this.user = userData;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PersonalInformationActivity.Companion.onEmailVerifyClick(this.activity, this.user, view);
                return;
            // Only action 0 verifies email; every other value submits.
            default:
                PersonalInformationActivity.Companion.onSubmitClick(this.activity, this.user, view);
        }
    }
}
