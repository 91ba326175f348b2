/*
 * Builds a table indexed by ResourceStatus ordinal that gives each status a case number: SUCCESS
 * 1, ERROR 2, FAIL 3, LOADING 4, LOGOUT 5, and any status not listed 0.
 */
package com.rennera.shopmore.view.guide;

import brivevex.model.ResourceStatus;

public abstract class GuideStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ResourceStatus.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves only its slot at 0
        // and does not stop class initialization.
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
