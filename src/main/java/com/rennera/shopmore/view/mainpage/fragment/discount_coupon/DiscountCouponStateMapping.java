/*
 * Builds, once when the class loads, a table from each ResourceStatus ordinal to a branch number 1
 * to 5, so a switch on status reads table[status.ordinal()] instead of depending on ordinal order.
 */
package com.rennera.shopmore.view.mainpage.fragment.discount_coupon;

import brivevex.model.ResourceStatus;

// Maps Status ordinals to switch branch numbers.
public abstract class DiscountCouponStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // There is one slot per constant; any status not assigned below stays 0 and matches no
        // branch.
        int[] mapping = new int[ResourceStatus.values().length];
        try {
            mapping[ResourceStatus.SUCCESS.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            mapping[ResourceStatus.ERROR.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try {
            mapping[ResourceStatus.FAIL.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
        try {
            mapping[ResourceStatus.LOADING.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {}
        try {
            mapping[ResourceStatus.LOGOUT.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
