/*
 * Routes a click on a StatusAlertDialog to its static positive-button handler for kind 0 and to
 * the negative-button handler for any other kind, passing the dialog and the view.
 */
package com.rennera.shopmore.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener
{
    public final int kind;
    public final StatusAlertDialog owner;

    public DialogClickListener(StatusAlertDialog owner, int kind)
    {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind) {
            case 0:
                StatusAlertDialog.onPositiveButtonClick(this.owner, view);
                break;
            default:
                StatusAlertDialog.onNegativeButtonClick(this.owner, view);
        }
    }
}
