/*
 * Keeps one composable lambda, built once at class load, that draws the white back-arrow icon
 * through LocalizedIconLambda; the getter returns that shared instance.
 */
package com.rennera.shopmore.view.composeui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposeUiComposables {
    public static final ComposeUiComposables INSTANCE = new ComposeUiComposables();

    private static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-2074690923, false, LocalizedIconLambda.INSTANCE);

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }
}
