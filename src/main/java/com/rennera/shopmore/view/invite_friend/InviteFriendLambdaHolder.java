/*
 * Holds one composable lambda that wraps InviteFriendComposableLambda.INSTANCE with a fixed key
 * and tracking turned off. It is created once when the class loads, and the getter returns that
 * same object every time.
 */
package com.rennera.shopmore.view.invite_friend;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class InviteFriendLambdaHolder {
    public static final InviteFriendLambdaHolder INSTANCE = new InviteFriendLambdaHolder();
    private static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(1564621979, false, InviteFriendComposableLambda.INSTANCE);

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }
}
