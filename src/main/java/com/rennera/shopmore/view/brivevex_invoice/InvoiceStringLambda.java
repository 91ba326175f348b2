/*
 * Forwards a new text value, together with a captured Function1 and MutableState, to one of four
 * text-change handlers in BrivevexInvoiceComposablesKt.
 */
package com.rennera.shopmore.view.brivevex_invoice;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class InvoiceStringLambda implements Function1 {
    // Selects which text handler this callback forwards to.
    public final int caseId;
    public final MutableState state;
    public final Function1 callback;

    public InvoiceStringLambda(Function1 callback, MutableState mutableState, int i) {
        this.caseId = i;
        this.callback = callback;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Codes 0 to 2 pick the three alternate handlers in order; every other code goes to the
        // item text handler.
        switch (this.caseId) {
            case 0:
                // Each handler gets the callback before the state, the reverse of the
                // constructor's order, and the text last.
                return BrivevexInvoiceComposablesKt.onAltFirstTextChange(this.callback, this.state, (String) obj);
            case 1:
                return BrivevexInvoiceComposablesKt.onAltSecondTextChange(this.callback, this.state, (String) obj);
            case 2:
                return BrivevexInvoiceComposablesKt.onAltThirdTextChange(this.callback, this.state, (String) obj);
            default:
                return BrivevexInvoiceComposablesKt.onItemTextChange(this.callback, this.state, (String) obj);
        }
    }
}
