/*
 * Keeps one composable lambda, made once at class load, that draws the delete account base page
 * through DeleteAccountScreenLambda; all callers share it through the getter.
 */
package com.rennera.shopmore.view.delete_account;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class DeleteAccountComposables {
    public static final DeleteAccountComposables INSTANCE = new DeleteAccountComposables();

    private static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1246535578, false, DeleteAccountScreenLambda.INSTANCE);

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }
}
