/*
 * Two-argument callback that casts both arguments to String and passes them to a LoginActivity
 * instance method, then returns Unit. Mode 0 handles a Facebook token and any other mode a LINE
 * token, the reverse of the mode order in GuideStringPairHandler.
 */
package com.rennera.shopmore.view.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginStringPairHandler implements Function2 {
    public final int mode;
    public final LoginActivity activity;

    public LoginStringPairHandler(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                activity.handleFacebookToken((String) p1, (String) p2);
                return Unit.INSTANCE;
            default:
                activity.handleLineToken((String) p1, (String) p2);
                return Unit.INSTANCE;
        }
    }
}
