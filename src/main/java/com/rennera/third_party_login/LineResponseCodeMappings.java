/*
 * Maps each LineApiResponseCode ordinal to a case number, SUCCESS to 1 and CANCEL to 2, so a
 * switch can branch on it; any other code stays 0.
 */
package com.rennera.third_party_login;

import com.linecorp.linesdk.LineApiResponseCode;

public abstract class LineResponseCodeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LineApiResponseCode.values().length];
        try {
            mapping[LineApiResponseCode.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LineApiResponseCode.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
