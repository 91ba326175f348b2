/*
 * Forwards a view click to one of two static handlers on ModifyInputPasswordFragment, picked by
 * the position stored when the listener was created.
 */
package com.rennera.shopmore.view.modify_account_password.input_password_fragment;

import android.view.View;

public final class InputPasswordClickListener implements View.OnClickListener {
    public final int position;
    public final ModifyInputPasswordFragment fragment;

    public InputPasswordClickListener(ModifyInputPasswordFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches onNextClick; any other position, such as 1, runs onShowHideClick.
        switch (this.position) {
            case 0:
                ModifyInputPasswordFragment.onNextClick(this.fragment, view);
                break;
            default:
                ModifyInputPasswordFragment.onShowHideClick(this.fragment, view);
                break;
        }
    }
}
