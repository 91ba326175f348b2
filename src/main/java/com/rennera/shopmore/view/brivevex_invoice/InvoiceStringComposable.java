/*
 * Captures a text, a Function1 callback and a flags int. When invoked with a Composer and a boxed
 * int, it renders either invoice text (code 0) or an invoice field (any other code).
 */
package com.rennera.shopmore.view.brivevex_invoice;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvoiceStringComposable implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int caseId;
    public final Function1 callback;
    public final int flags;
    public final String text;

    /**
     * The code is the third parameter here and the flags int is the second. Swapping them would
     * select the wrong composable and pass the wrong flags.
     */
    public InvoiceStringComposable(String str, int i, int i2, Function1 callback) {
        this.caseId = i2;
        this.text = str;
        this.callback = callback;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is unboxed before the call, so null throws.
                int intValue = ((Integer) obj2).intValue();
                return BrivevexInvoiceComposablesKt.renderInvoiceText(this.text, this.callback, this.flags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return BrivevexInvoiceComposablesKt.renderInvoiceField(this.text, this.callback, this.flags, composer2, intValue2);
        }
    }
}
