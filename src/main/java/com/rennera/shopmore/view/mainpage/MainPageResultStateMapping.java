package com.rennera.shopmore.view.mainpage;

import resource.Status;

public abstract class MainPageResultStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Mirrors MainPageStateMapping: SUCCESS 1, ERROR 2, FAIL 3, LOADING 4, LOGOUT 5, others 0.
        int[] mapping = new int[Status.values().length];
        // A Status constant missing at runtime is caught here, so only its slot remains 0.
        try {
            mapping[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Status.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Status.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Status.LOGOUT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
