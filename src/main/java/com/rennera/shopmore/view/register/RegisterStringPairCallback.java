/*
 * Forwards a two-argument callback to one of two static RegisterActivity methods chosen by the
 * case index. The callback passes along the activity and both values as Strings and returns
 * whatever the method returns.
 */
package com.rennera.shopmore.view.register;

import kotlin.jvm.functions.Function2;

public final class RegisterStringPairCallback implements Function2 {
    public final int caseIndex;
    public final RegisterActivity activity;

    public RegisterStringPairCallback(RegisterActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        // Both casts run before the switch, so a non-String argument throws ClassCastException
        // whichever index is set. A null argument passes the cast unchanged.
        String str = (String) obj;
        String str2 = (String) obj2;
        switch (i) {
            case 0:
                return RegisterActivity.registerViewBinding$lambda$21(this.activity, str, str2);
            default:
                return RegisterActivity.registerViewBinding$lambda$22(this.activity, str, str2);
        }
    }
}
