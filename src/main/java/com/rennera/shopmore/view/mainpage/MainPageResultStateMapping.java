/*
 * Builds the main page's table from ResourceStatus ordinal to case number: SUCCESS 1, ERROR 2,
 * FAIL 3, LOADING 4, LOGOUT 5. Any status not listed stays 0.
 */
package com.rennera.shopmore.view.mainpage;

import brivevex.model.ResourceStatus;

public abstract class MainPageResultStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ResourceStatus.values().length];
        // Each assignment has its own try, so a missing constant leaves just its slot at 0 and
        // class loading goes on.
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
