/*
 * Builds a table indexed by ResourceStatus ordinal where SUCCESS holds 1 and every other status 0;
 * a constant absent at runtime is skipped and its slot stays 0.
 */
package com.rennera.shopmore.view.guide;

import brivevex.model.ResourceStatus;

public abstract class GuideResultStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ResourceStatus.values().length];
        try {
            mapping[ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
