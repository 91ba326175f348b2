/*
 * Maps each ResourceStatus ordinal to a case number for the login screen: SUCCESS 1, ERROR 2, FAIL
 * 3, LOADING 4, LOGOUT 5. Unlisted statuses stay 0.
 */
package com.rennera.shopmore.view.login;

import brivevex.model.ResourceStatus;

public abstract class LoginStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() at runtime, so every ordinal has a slot even if the enum grows.
        int[] mapping = new int[ResourceStatus.values().length];
        try {
            mapping[ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ResourceStatus.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ResourceStatus.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ResourceStatus.LOGOUT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
