/*
 * Compose callback that passes the stored title, text and value, followed by the Composer and
 * changed flags it receives, to one of three composables: the ad timer for kind 0, the invoice
 * detail for kind 1 and the app information row otherwise.
 */
package com.rennera.shopmore.view.ad;

import androidx.compose.runtime.Composer;

import com.rennera.shopmore.view.app_information.AppInformationScreen;
import com.rennera.shopmore.view.brivevex_invoice.BrivevexInvoiceComposablesKt;

import kotlin.jvm.functions.Function2;

public final class ComposeTextLambda implements Function2
{
    public final int kind;
    public final String title;
    public final String text;
    public final int value;

    public ComposeTextLambda(String title, String adText, int value, int kind)
    {
        super();
        this.kind = kind;
        this.title = title;
        this.text = adText;
        this.value = value;
    }

    @Override
    public final Object invoke(Object text, Object a) {

        Composer composer = (Composer)text;
        int changed = (Integer)a;

        switch (this.kind) {
            case 0:
                return AdComposablesKt.recomposeAdTimer(this.title, this.text, this.value, composer, changed);
            case 1:
                return BrivevexInvoiceComposablesKt.recomposeBrivevexInvoiceDetail(this.title, this.text, this.value, composer, changed);
            default:
                return AppInformationScreen.rowLambda(this.title, this.text, this.value, composer, changed);
        }
    }
}
