/*
 * Stateless composable body, shared through INSTANCE, that draws the invite-friend screen. The
 * generic invoke unboxes the change flags, runs the typed overload and returns Unit.
 */
package com.rennera.shopmore.view.invite_friend;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InviteFriendComposableLambda implements Function2 {
    public static final InviteFriendComposableLambda INSTANCE = new InviteFriendComposableLambda();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skips only when the masked flags equal 2 and the composer allows skipping. For example,
        // changed = 2 gives 2 & 11 = 2, so the group is skipped, while changed = 0 gives 0 and
        // always composes.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            InviteFriendKt.InviteFriendComposeScreen(null, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
