/*
 * Adapts the app information screen to Compose's two-argument lambda form. The generic invoke
 * unboxes the composer and change flags, then either skips the group or draws the screen.
 */
package com.rennera.shopmore.view.app_information;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AppInformationScreenLambda implements Function2 {
    public static final AppInformationScreenLambda INSTANCE = new AppInformationScreenLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A second argument that is not a Number throws ClassCastException, and returning the
        // boxed Unit satisfies Function2.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppInformationScreenKt.AppInformationComposeScreen(composer, 0);
        }
    }
}
