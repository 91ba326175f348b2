/*
 * Supplies a no-argument callback that forwards to one of two static RegisterActivity methods,
 * selected by the stored case index.
 */
package com.rennera.shopmore.view.register;

import kotlin.jvm.functions.Function0;

public final class RegisterNoArgCallback implements Function0 {
    public final int caseIndex;
    public final RegisterActivity activity;

    public RegisterNoArgCallback(RegisterActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The chosen method's return value is passed back unchanged. Index 0 uses lambda$11, and
        // every other index uses lambda$12.
        switch (this.caseIndex) {
            case 0:
                return RegisterActivity.registerViewBinding$lambda$11(this.activity);
            default:
                return RegisterActivity.registerViewBinding$lambda$12(this.activity);
        }
    }
}
