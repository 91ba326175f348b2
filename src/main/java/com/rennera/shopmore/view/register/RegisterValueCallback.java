/*
 * Forwards a one-argument callback to a RegisterActivity method chosen by the case index. Index 0
 * expects a Boolean, and any other index expects a String.
 */
package com.rennera.shopmore.view.register;

import kotlin.jvm.functions.Function1;

public final class RegisterValueCallback implements Function1 {
    public final int caseIndex;
    public final RegisterActivity activity;

    public RegisterValueCallback(RegisterActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Unboxing makes a null or non-Boolean argument fail here with an exception before
                // the handler runs.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return RegisterActivity.onRegisterAllChecked$lambda$5(this.activity, booleanValue);
            default:
                // Any index other than 0 casts the argument to String, which a null value passes.
                return RegisterActivity.ViewBindingLambdas.registerViewBinding$lambda$23$lambda$20(this.activity, (String) obj);
        }
    }
}
