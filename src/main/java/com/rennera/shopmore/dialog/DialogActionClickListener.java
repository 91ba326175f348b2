/*
 * Routes a click to one of four CancelOrderDialog handlers by kind, each receiving the clicked
 * view: 0 closes, 1 presses cancel and 2 confirms the cancellation.
 */
package com.rennera.shopmore.dialog;

import android.view.View;

public final class DialogActionClickListener
        implements View.OnClickListener
{
    public final int kind;
    public final CancelOrderDialog dialog;

    public DialogActionClickListener(CancelOrderDialog dialog, int kind)
    {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind) {
            case 0:
                this.dialog.onCloseClicked(view);
                break;
            case 1:
                this.dialog.onCancelPressed(view);
                break;
            case 2:
                this.dialog.onConfirmCancelClicked(view);
                break;
            // Kind 3 and every other unmatched value reach onKeepOrderClicked.
            default:
                this.dialog.onKeepOrderClicked(view);
        }
    }
}
