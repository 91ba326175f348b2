/*
 * Gives each ResourceStatus, by ordinal, the case number used on the main page: SUCCESS 1, ERROR
 * 2, FAIL 3, LOADING 4, LOGOUT 5. Other statuses keep 0.
 */
package com.rennera.shopmore.view.mainpage;

import brivevex.model.ResourceStatus;

public abstract class MainPageStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // The length comes from the enum's runtime values(), so no ordinal indexes past the end.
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
