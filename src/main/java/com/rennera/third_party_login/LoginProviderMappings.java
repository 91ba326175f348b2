/*
 * Maps each LoginProvider ordinal to a case number from 1 to 4 for switching on providers.
 * Undefine keeps 0, as does any constant missing at run time, since the NoSuchFieldError is caught
 * and that entry skipped.
 */
package com.rennera.third_party_login;

public abstract class LoginProviderMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LoginProvider.values().length];
        try {
            mapping[LoginProvider.FaceBook.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginProvider.Line.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginProvider.Google.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginProvider.OpenPoint.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
