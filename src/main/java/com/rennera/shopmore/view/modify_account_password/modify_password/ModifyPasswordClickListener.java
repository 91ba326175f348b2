/*
 * Routes view clicks to ModifyPasswordFragment by a position fixed at construction: positions 0 to
 * 2 call instance methods on the fragment, and the rest go through a UiStateCollector built around
 * it.
 */
package com.rennera.shopmore.view.modify_account_password.modify_password;

import android.view.View;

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
                this.fragment.onConfirmClick(view);
                break;
            case 1:
                this.fragment.toggleNewPasswordVisibility(view);
                break;
            case 2:
                this.fragment.toggleConfirmPasswordVisibility(view);
                break;
            default:
                // Any position outside 0 to 2, such as 3 or -1, builds a new UiStateCollector on
                // every click and calls gotoLoginPage on it.
                new UiStateCollector(this.fragment).gotoLoginPage();
                break;
        }
    }
}
