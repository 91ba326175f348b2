package com.rennera.shopmore.view.login;

import resource.Status;

public abstract class LoginResultStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Same layout as LoginStateMapping: SUCCESS 1, ERROR 2, FAIL 3, LOADING 4, LOGOUT 5.
        int[] mapping = new int[Status.values().length];
        // Each try is separate, so a constant missing from Status leaves only its own slot at 0.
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
