/*
 * Draws a white left-arrow icon as a composable lambda, and skips the work when Compose reports
 * nothing changed and skipping is allowed.
 */
package com.rennera.shopmore.view.composeui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.VectorResources_androidKt;

import app.res.Drawables;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LocalizedIconLambda implements Function2 {
    public static final LocalizedIconLambda INSTANCE = new LocalizedIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The boxed change flags must be a Number or this cast throws, and the result is always
        // Unit.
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
            // The icon comes from the ic_arrow_left_bold vector resource, uses no modifier and
            // carries the fixed content description shown, so accessibility services read that
            // text.
            IconKt.Icon_ww6aTOc(VectorResources_androidKt.vectorResource(ImageVector.Companion, Drawables.ic_arrow_left_bold, composer, 8), "Localized description", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
        }
    }
}
