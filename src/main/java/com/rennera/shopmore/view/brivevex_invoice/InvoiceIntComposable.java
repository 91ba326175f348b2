/*
 * Packages a text, an int value and a flags int for deferred rendering as a (Composer, Integer)
 * function. The construction code chooses between two invoice composables and one
 * package-information composable. invoke unboxes the second argument and passes the captured
 * values, the Composer and that int in a fixed order.
 */
package com.rennera.shopmore.view.brivevex_invoice;

import androidx.compose.runtime.Composer;

import com.rennera.shopmore.view.package_information_setting.PackageInformationSettingKt;

import kotlin.jvm.functions.Function2;

public final class InvoiceIntComposable implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int caseId;
    public final int value;
    public final int flags;
    public final String text;

    public InvoiceIntComposable(String str, int i, int i2, int i3) {
        this.caseId = i3;
        this.text = str;
        this.value = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Code 0 renders the int field and 1 renders the int input. Every other code falls to the
        // package-information text, so this class also serves the package-information screen.
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing a null second argument throws NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return BrivevexInvoiceComposablesKt.renderIntField(this.text, this.value, this.flags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return BrivevexInvoiceComposablesKt.renderIntInput(this.text, this.value, this.flags, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return PackageInformationSettingKt.renderPackageInformationText(this.text, this.value, this.flags, composer3, intValue3);
        }
    }
}
