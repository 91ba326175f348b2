package com.rennera.shopmore.view.login;

import resource.Status;

public abstract class LoginStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexed by ordinal, so the table survives reordering of Status. The values run 1 to 5
        // from SUCCESS to LOGOUT.
        int[] mapping = new int[Status.values().length];
        // NoSuchFieldError means the constant is gone at runtime. Its slot stays 0 and
        // initialisation carries on.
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
