/*
 * Adapts a String callback into a call to one of three field-change handlers in
 * BrivevexInvoiceScreenActions. Each handler receives all four captured MutableStates, in the same
 * order, plus the new text. The construction code decides which field the text belongs to.
 */
package com.rennera.shopmore.view.brivevex_invoice;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class InvoiceInputLambda implements Function1 {
    // Selects which input handler this callback forwards to.
    public final int caseId;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    public InvoiceInputLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.caseId = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Code 0 maps to the first field, 1 to the third, and any other code to the second, so the
        // codes do not follow field order.
        switch (this.caseId) {
            case 0:
                // The argument is cast to String. A non-String value throws ClassCastException,
                // while null passes the cast.
                return BrivevexInvoiceScreenActions.onFirstFieldChange(this.firstState, this.secondState, this.thirdState, this.fourthState, (String) obj);
            case 1:
                return BrivevexInvoiceScreenActions.onThirdFieldChange(this.firstState, this.secondState, this.thirdState, this.fourthState, (String) obj);
            default:
                return BrivevexInvoiceScreenActions.onSecondFieldChange(this.firstState, this.secondState, this.thirdState, this.fourthState, (String) obj);
        }
    }
}
