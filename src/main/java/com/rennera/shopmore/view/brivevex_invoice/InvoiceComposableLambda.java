/*
 * Wraps a call to one of two invoice composables as a Function2 taking a Composer and a boxed int.
 * The modifier, action and two flag ints are captured at construction and passed on unchanged.
 * Code 0 renders the invoice content and any other code renders the header.
 */
package com.rennera.shopmore.view.brivevex_invoice;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvoiceComposableLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int caseId;
    public final Function0 action;
    /**
     * changedFlags and defaultFlags are passed positionally ahead of the Composer, so their order
     * must match the target signatures.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier modifier;

    public InvoiceComposableLambda(Modifier modifier, Function0 callback, int i, int i2, int i3) {
        this.caseId = i3;
        this.modifier = modifier;
        this.action = callback;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is unboxed here, so a null or non-Integer value throws.
                int intValue = ((Integer) obj2).intValue();
                int i = this.defaultFlags;
                return BrivevexInvoiceComposablesKt.renderInvoiceContent(this.modifier, this.action, this.changedFlags, i, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i2 = this.defaultFlags;
                return BrivevexInvoiceComposablesKt.renderInvoiceHeader(this.modifier, this.action, this.changedFlags, i2, composer2, intValue2);
        }
    }
}
