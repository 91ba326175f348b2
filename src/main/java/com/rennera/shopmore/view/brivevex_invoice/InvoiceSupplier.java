/*
 * Packages a no-argument action that runs one of two invoice item-click handlers or a copy
 * handler, chosen by the stored code. primary and secondary are Object fields reused for different
 * types. For codes 0 and 1 they hold a List and a Function1; for code 2 they hold a
 * ClipboardManager and a second MutableState.
 */
package com.rennera.shopmore.view.brivevex_invoice;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;

import com.rennera.shopmore.view.invite_friend.ScaffoldBodyContent;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvoiceSupplier implements Function0 {
    // Selects which action this callback forwards to.
    public final int caseId;
    public final Object primary;
    public final MutableState state;
    public final Object secondary;

    /**
     * Meant for codes 0 and 1, since only those branches read primary as a List and secondary as a
     * Function1.
     */
    public InvoiceSupplier(List list, Function1 callback, MutableState mutableState, int i) {
        this.caseId = i;
        this.primary = list;
        this.secondary = callback;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return BrivevexInvoiceComposablesKt.onInvoiceItemsClick((List) this.primary, (Function1) this.secondary, this.state);
            case 1:
                return BrivevexInvoiceComposablesKt.onAltInvoiceItemsClick((List) this.primary, (Function1) this.secondary, this.state);
            default:
                // The clipboard comes first, then state, then the second state held in secondary.
                return ScaffoldBodyContent.onCopyClick((ClipboardManager) this.primary, this.state, (MutableState) this.secondary);
        }
    }

    /**
     * Fixes the code at 2, so instances built here always take the copy branch.
     */
    public InvoiceSupplier(ClipboardManager clipboardManager, MutableState mutableState, MutableState mutableState2) {
        this.caseId = 2;
        this.primary = clipboardManager;
        this.state = mutableState;
        this.secondary = mutableState2;
    }
}
