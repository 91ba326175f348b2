/*
 * Gives each ResourceStatus ordinal a switch case number; for example, a FAIL status reads 3 and
 * LOGOUT reads 5.
 */
package com.rennera.shopmore.view.package_detail;

import brivevex.model.ResourceStatus;

public abstract class DetailResultMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to every constant, so unmapped ones read 0.
        int[] iArr = new int[ResourceStatus.values().length];
        iArr[ResourceStatus.SUCCESS.ordinal()] = 1;
        iArr[ResourceStatus.ERROR.ordinal()] = 2;
        iArr[ResourceStatus.FAIL.ordinal()] = 3;
        iArr[ResourceStatus.LOADING.ordinal()] = 4;
        iArr[ResourceStatus.LOGOUT.ordinal()] = 5;
        $EnumSwitchMapping$0 = iArr;
    }
}
