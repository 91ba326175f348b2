/*
 * Forwards a view click, with the stored Context, to one of two handlers chosen by the code given
 * at construction. Code 0 goes to the invoice screen's handler and every other code goes to the
 * base page's handler.
 */
package com.rennera.shopmore.view.brivevex_invoice;

import android.content.Context;
import android.view.View;

import com.rennera.shopmore.view.delete_account.BasePageKt;

public final class ContextClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to.
    public final int caseId;
    public final Context context;

    public ContextClickListener(Context context, int i) {
        this.caseId = i;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any code other than 0, negative codes included, takes the default branch.
        switch (this.caseId) {
            case 0:
                BrivevexInvoiceScreenKt.onInvoiceViewClick(this.context, view);
                return;
            default:
                BasePageKt.onBasePageViewClick(this.context, view);
                return;
        }
    }
}
