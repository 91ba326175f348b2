/*
 * No-argument callback holding a Context and a string that either opens an ad link or shares an
 * invite, depending on which constructor built it.
 */
package com.rennera.shopmore.view.ad;

import android.content.Context;

import com.rennera.shopmore.view.invite_friend.InviteFriendKt;

public final class ContextStringLambda implements kotlin.jvm.functions.Function0
{
    public final int kind;
    public final Context context;
    public final String str;

    /**
     * Context-first argument order selects kind 1, the invite share.
     */
    public ContextStringLambda(Context p1, String p2)
    {
        super();
        this.kind = 1;
        this.context = p1;
        this.str = p2;
    }

    /**
     * String-first argument order selects kind 0, the ad link.
     */
    public ContextStringLambda(String p1, Context p2)
    {
        super();
        this.kind = 0;
        this.str = p1;
        this.context = p2;
    }

    @Override
    public final Object invoke()
    {
        switch (this.kind) {
            case 0:
                return AdComposablesKt.openAdLink(this.context, this.str);
            default:
                return InviteFriendKt.shareInviteIntent(this.context, this.str);
        }
    }
}
