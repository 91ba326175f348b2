/*
 * Maps each ApplyState ordinal to a case number, CAN_APPLY 1, HAS_APPLY 2, FINISH 3, CANCEL 4, in
 * a table built once at class load; a constant missing at run time leaves its slot at 0.
 */
package com.rennera.shopmore.view.all_package_view.brivevex;

public abstract class ApplyStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ApplyState.values().length];
        try {
            is[ApplyState.CAN_APPLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplyState.HAS_APPLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplyState.FINISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplyState.CANCEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
