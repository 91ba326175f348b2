/*
 * Routes a view click to one of seven static RegisterActivity handlers, using the case index fixed
 * at construction. The handlers receive the stored activity and the clicked view, and nothing is
 * returned.
 */
package com.rennera.shopmore.view.register;

import android.view.View;

public final class RegisterClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 through 5 each map to a distinct handler. The index is never checked, so a
        // wrong value does not fail and is silently sent to the default branch.
        switch (this.caseIndex) {
            case 0:
                RegisterActivity.onRegisterClick$lambda$8(this.activity, view);
                break;
            case 1:
                RegisterActivity.onRegisterClick$lambda$7(this.activity, view);
                break;
            case 2:
                RegisterActivity.registerViewBinding$lambda$27(this.activity, view);
                break;
            case 3:
                RegisterActivity.onRegisterClick$lambda$18(this.activity, view);
                break;
            case 4:
                RegisterActivity.onRegisterClick$lambda$33(this.activity, view);
                break;
            case 5:
                RegisterActivity.onRegisterClick$lambda$35(this.activity, view);
                break;
            // Any index outside 0 to 5 reaches this branch, for example 6 or -1, which both run
            // onRegisterClick$lambda$0.
            default:
                RegisterActivity.onRegisterClick$lambda$0(this.activity, view);
                break;
        }
    }
}
