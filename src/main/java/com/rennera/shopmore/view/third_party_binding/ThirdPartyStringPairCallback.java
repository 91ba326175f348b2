/*
 * Forwards a two-argument callback to one of two static ThirdPartyBindingActivity methods chosen
 * by the stored case index. It passes the activity and both Strings and returns the method's
 * result.
 */
package com.rennera.shopmore.view.third_party_binding;

import kotlin.jvm.functions.Function2;

public final class ThirdPartyStringPairCallback implements Function2 {
    public final int caseIndex;
    public final ThirdPartyBindingActivity activity;

    public ThirdPartyStringPairCallback(ThirdPartyBindingActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        // Both arguments are cast before the index is examined, so a non-String argument throws
        // ClassCastException in either case, while a null argument goes through.
        String str = (String) obj;
        String str2 = (String) obj2;
        // Index 0 selects the lambda$5 method, and any other index selects lambda$6.
        switch (i) {
            case 0:
                return ThirdPartyBindingActivity.observeLiveData$lambda$16$lambda$5(this.activity, str, str2);
            default:
                return ThirdPartyBindingActivity.observeLiveData$lambda$16$lambda$6(this.activity, str, str2);
        }
    }
}
