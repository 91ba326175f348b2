package com.rennera.shopmore.view.guide;

import resource.Status;

public abstract class GuideResultStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only SUCCESS gets a nonzero slot (1). Every other Status slot stays 0.
        int[] mapping = new int[Status.values().length];
        try {
            mapping[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
