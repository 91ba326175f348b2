/*
 * Maps ResourceStatus ordinals to case numbers 1 to 5 in declaration order of the stores, SUCCESS
 * first and LOGOUT last, built once at class load.
 */
package com.rennera.shopmore.view.all_package_view.my_dispatch;

public abstract class DispatchResultSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the run-time constant count; each assignment has its own catch, so one missing
        // constant leaves only its slot at 0.
        int[] is = new int[brivevex.model.ResourceStatus.values().length];
        try {
            is[brivevex.model.ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[brivevex.model.ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[brivevex.model.ResourceStatus.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[brivevex.model.ResourceStatus.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[brivevex.model.ResourceStatus.LOGOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
