/*
 * Maps each GenderEnum ordinal to a switch case number: Undefined is 1, MALE is 2, FEMALE is 3,
 * and any other constant reads 0.
 */
package com.rennera.shopmore.view.personal_information;

import com.rennera.shopmore.data.GenderEnum;

public abstract class GenderStatusMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[GenderEnum.values().length];
        iArr[GenderEnum.Undefined.ordinal()] = 1;
        iArr[GenderEnum.MALE.ordinal()] = 2;
        iArr[GenderEnum.FEMALE.ordinal()] = 3;
        $EnumSwitchMapping$0 = iArr;
    }
}
