/*
 * Holds one composable lambda for the app information screen. It is built once, when the class
 * loads, around AppInformationScreenLambda, and the getter returns that shared instance.
 */
package com.rennera.shopmore.view.app_information;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class AppInformationComposables {
    public static final AppInformationComposables INSTANCE = new AppInformationComposables();

    private static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(706399325, false, AppInformationScreenLambda.INSTANCE);

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }
}
