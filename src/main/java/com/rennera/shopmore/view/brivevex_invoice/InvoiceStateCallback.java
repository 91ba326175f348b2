/*
 * Binds one MutableState to a single-argument callback and forwards each call to one of five
 * handlers chosen by the construction code. Four handlers receive a TextLayoutResult. Code 2
 * instead receives a String for the delete-account input.
 */
package com.rennera.shopmore.view.brivevex_invoice;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

import com.rennera.shopmore.view.delete_account.DeleteAccountScreens;
import com.rennera.shopmore.view.package_information_setting.PackageInformationSettingKt;

import kotlin.jvm.functions.Function1;

public final class InvoiceStateCallback implements Function1 {
    // Selects which handler this callback forwards to.
    public final int caseId;
    public final MutableState state;

    public InvoiceStateCallback(MutableState mutableState, int i) {
        this.caseId = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to the type the chosen handler expects. Pairing code 2 with a
        // layout result, or any other code with a String, throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return BrivevexInvoiceComposablesKt.onInvoiceTextLayout(this.state, (TextLayoutResult) obj);
            case 1:
                return BrivevexInvoiceComposablesKt.onIntFieldTextLayout(this.state, (TextLayoutResult) obj);
            case 2:
                return DeleteAccountScreens.onInputTextChange(this.state, (String) obj);
            case 3:
                return PackageInformationSettingKt.onSecondTextLayout(this.state, (TextLayoutResult) obj);
            // Every code outside 0 through 3 reaches the first package-information layout handler.
            default:
                return PackageInformationSettingKt.onFirstTextLayout(this.state, (TextLayoutResult) obj);
        }
    }
}
