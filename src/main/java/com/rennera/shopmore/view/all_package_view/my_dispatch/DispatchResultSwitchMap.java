package com.rennera.shopmore.view.all_package_view.my_dispatch;

public abstract class DispatchResultSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps each ResultState ordinal to case numbers 1 to 5; a constant not listed, or absent
        // at run time, stays 0 and matches no case.
        int[] is = new int[resource.ResultState.values().length];
        try {
            is[resource.ResultState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[resource.ResultState.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[resource.ResultState.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[resource.ResultState.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[resource.ResultState.LOGOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
