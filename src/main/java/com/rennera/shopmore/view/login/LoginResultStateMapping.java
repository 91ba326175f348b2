/*
 * Builds a table from ResourceStatus ordinal to case number: SUCCESS 1, ERROR 2, FAIL 3, LOADING
 * 4, LOGOUT 5. Statuses not named keep 0.
 */
package com.rennera.shopmore.view.login;

import brivevex.model.ResourceStatus;

public abstract class LoginResultStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ResourceStatus.values().length];
        // If a constant is absent at runtime, the NoSuchFieldError is caught and only that entry
        // stays 0.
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
