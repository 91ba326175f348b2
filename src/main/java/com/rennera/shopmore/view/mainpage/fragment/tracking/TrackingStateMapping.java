package com.rennera.shopmore.view.mainpage.fragment.tracking;

import resource.Status;

// Maps Status ordinals to switch branch numbers.
public abstract class TrackingStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexed by ordinal; any Status constant not listed keeps 0 and matches no branch.
        int[] mapping = new int[Status.values().length];
        // Guarded one by one so a constant missing at run time skips only its slot.
        try {
            mapping[Status.SUCCESS.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            mapping[Status.ERROR.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try {
            mapping[Status.FAIL.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
        try {
            mapping[Status.LOADING.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {}
        try {
            mapping[Status.LOGOUT.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
