/*
 * Turns a tap position (Offset) into a call to one of four tap handlers: two for invoice items and
 * two for package-information settings. Each handler gets the captured MutableState,
 * AnnotatedString and action. The two constructors differ only in parameter order and store the
 * same fields, so behavior depends only on the code.
 */
package com.rennera.shopmore.view.brivevex_invoice;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.AnnotatedString;

import com.rennera.shopmore.view.package_information_setting.PackageSettingFirstTextTap;
import com.rennera.shopmore.view.package_information_setting.PackageSettingSecondTextTap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvoiceOffsetLambda implements Function1 {
    // Selects which tap handler this callback forwards to.
    public final int caseId;
    public final AnnotatedString text;
    public final Function0 action;
    public final MutableState state;

    public InvoiceOffsetLambda(AnnotatedString annotatedString, MutableState mutableState, Function0 callback, int i) {
        this.caseId = i;
        this.text = annotatedString;
        this.state = mutableState;
        this.action = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Codes 0 and 1 go to the invoice handlers, 2 goes to the first package-setting handler,
        // and any other code goes to the second.
        switch (this.caseId) {
            case 0:
                // Handlers take the state first whichever constructor built the instance, and the
                // Offset arrives last as the cast argument.
                return InvoiceItemsFirstTextTap.onTap(this.state, this.text, this.action, (Offset) obj);
            case 1:
                return InvoiceItemsSecondTextTap.onTap(this.state, this.text, this.action, (Offset) obj);
            case 2:
                return PackageSettingFirstTextTap.onTap(this.state, this.text, this.action, (Offset) obj);
            default:
                return PackageSettingSecondTextTap.onTap(this.state, this.text, this.action, (Offset) obj);
        }
    }

    /**
     * Gives the same result as the first constructor, with text and state swapped in the argument
     * list.
     */
    public InvoiceOffsetLambda(MutableState mutableState, AnnotatedString annotatedString, Function0 callback, int i) {
        this.caseId = i;
        this.state = mutableState;
        this.text = annotatedString;
        this.action = callback;
    }
}
