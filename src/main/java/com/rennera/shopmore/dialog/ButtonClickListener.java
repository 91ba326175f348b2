/*
 * Routes a click on a BrivevexPaymentDialog button by kind: 0 passes the dialog and view to the
 * static onCommonQuestionClicked, and any other kind calls onCloseClicked without the view.
 */
package com.rennera.shopmore.dialog;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener
{
    public final int kind;
    public final BrivevexPaymentDialog dialog;

    public ButtonClickListener(BrivevexPaymentDialog dialog, int kind)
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
                BrivevexPaymentDialog.onCommonQuestionClicked(this.dialog, view);
                break;
            default:
                this.dialog.onCloseClicked();
        }
    }
}
