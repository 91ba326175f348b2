/*
 * Compose callback that receives a Composer and a changed-flags int, then calls one of seven
 * composable restart functions with the stored text and position, chosen by kind. Kinds 0 to 3 go
 * to ad composables, 4 and 5 to invoice composables, and any other kind to the invite-friend
 * button. The return value is whatever the chosen function returns.
 */
package com.rennera.shopmore.view.ad;

import androidx.compose.runtime.Composer;

import com.rennera.shopmore.view.brivevex_invoice.BrivevexInvoiceComposablesKt;
import com.rennera.shopmore.view.invite_friend.InviteFriendKt;

import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2
{
    public final int kind;
    public final String text;
    public final int position;

    public ComposeContentLambda(String adText, int position, int kind)
    {
        this.kind = kind;
        this.text = adText;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composer, Object value)
    {
        Composer composer_mutable = (Composer)composer;
        // Unboxing needs the second argument to be a non-null Integer; a null would throw
        // NullPointerException here.
        int changed = (Integer)value;

        switch (this.kind) {
            case 0:
                return AdComposablesKt.recomposeAdTitle(this.text, this.position, composer_mutable, changed);
            case 1:
                return AdComposablesKt.recomposeOpenAdButton(this.text, this.position, composer_mutable, changed);
            case 2:
                return AdComposablesKt.recomposeAdBanner(this.text, this.position, composer_mutable, changed);
            case 3:
                return AdComposablesKt.recomposeAdContent(this.text, this.position, composer_mutable, changed);
            case 4:
                return BrivevexInvoiceComposablesKt.recomposeBrivevexInvoiceText(this.text, this.position, composer_mutable, changed);
            case 5:
                return BrivevexInvoiceComposablesKt.recomposeBrivevexInvoiceHeader(this.text, this.position, composer_mutable, changed);
            // Kind 6 and any unmatched value end here.
            default:
                return InviteFriendKt.inviteButtonUpdate(this.text, this.position, composer_mutable, changed);
        }
    }
}
