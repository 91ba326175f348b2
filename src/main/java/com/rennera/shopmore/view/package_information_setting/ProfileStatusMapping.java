/*
 * Holds a lookup from each ResourceStatus ordinal to a switch case number, so that SUCCESS reads 1
 * and LOADING reads 4.
 */
package com.rennera.shopmore.view.package_information_setting;

import brivevex.model.ResourceStatus;

public abstract class ProfileStatusMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexing is by ordinal; any constant without an entry reads 0.
        int[] iArr = new int[ResourceStatus.values().length];
        iArr[ResourceStatus.SUCCESS.ordinal()] = 1;
        iArr[ResourceStatus.ERROR.ordinal()] = 2;
        iArr[ResourceStatus.FAIL.ordinal()] = 3;
        iArr[ResourceStatus.LOADING.ordinal()] = 4;
        iArr[ResourceStatus.LOGOUT.ordinal()] = 5;
        $EnumSwitchMapping$0 = iArr;
    }
}
