/*
 * Forwards a view click to one of two static handlers on ModifyAccountPasswordFragment, chosen by
 * the integer fixed at construction, so one listener class can serve several buttons.
 */
package com.rennera.shopmore.view.modify_account_password;

import android.view.View;

public final class ModifyAccountPasswordClickListener implements View.OnClickListener {
    public final int position;
    public final ModifyAccountPasswordFragment fragment;

    public ModifyAccountPasswordClickListener(ModifyAccountPasswordFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Position 0 selects onModifyEmailClick; every other value, including negatives, falls
        // through to onModifyPasswordClick.
        switch (this.position) {
            case 0:
                ModifyAccountPasswordFragment.onModifyEmailClick(this.fragment, view);
                break;
            default:
                ModifyAccountPasswordFragment.onModifyPasswordClick(this.fragment, view);
                break;
        }
    }
}
