/*
 * Builds two lookup tables, filled once when the class loads, that turn enum ordinals into small
 * case numbers for switch statements: $EnumSwitchMapping$0 for BrivevexPackage.OrderGroup and
 * $EnumSwitchMapping$1 for ResourceStatus. Each table is sized by the enum's values().length at
 * run time. Each store sits in its own try block, so a constant absent at run time throws
 * NoSuchFieldError for that slot only, and the other slots still fill.
 */
package com.rennera.shopmore.view.all_package_view.brivevex;

public abstract class ApplyAndResultSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // OrderGroup ordinals map to 1 to 3, and an unlisted or missing constant stays 0.
        int[] is = new int[brivevex.model.BrivevexPackage.OrderGroup.values().length];
        try {
            is[brivevex.model.BrivevexPackage.OrderGroup.APPLIED.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is[brivevex.model.BrivevexPackage.OrderGroup.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            is[brivevex.model.BrivevexPackage.OrderGroup.CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        $EnumSwitchMapping$0 = is;
        // ResourceStatus maps SUCCESS to 1, ERROR 2, FAIL 3, LOADING 4, LOGOUT 5; whatever
        // LOADING's ordinal is, that slot holds 4.
        int[] is1 = new int[brivevex.model.ResourceStatus.values().length];
        try {
            is1[brivevex.model.ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is1[brivevex.model.ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            is1[brivevex.model.ResourceStatus.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            is1[brivevex.model.ResourceStatus.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            is1[brivevex.model.ResourceStatus.LOGOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        $EnumSwitchMapping$1 = is1;
    }
}
