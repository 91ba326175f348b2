package com.rennera.shopmore.view.modify_account_password.modify_password;

import android.view.View;

/**
 * Positions 0, 1 and 2 map to confirm, new-password visibility and confirm-password visibility.
 */
public final class ModifyPasswordClickListener implements View.OnClickListener {
    public final int position;
    public final ModifyPasswordFragment fragment;

    public ModifyPasswordClickListener(ModifyPasswordFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                ModifyPasswordFragment.onConfirmClick(this.fragment, view);
                break;
            case 1:
                ModifyPasswordFragment.toggleNewPasswordVisibility(this.fragment, view);
                break;
            case 2:
                ModifyPasswordFragment.toggleConfirmPasswordVisibility(this.fragment, view);
                break;
            // Position 3 and every out-of-range value reach the logout handler, so a wrong
            // position can end up there.
            default:
                ModifyPasswordFragment.StateCollector.UiStateCollector.onLogoutConfirmed(this.fragment, view);
                break;
        }
    }
}
