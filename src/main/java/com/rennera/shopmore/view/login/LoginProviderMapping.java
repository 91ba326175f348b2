package com.rennera.shopmore.view.login;

import brivevex.model.CommunityAccountType;

public abstract class LoginProviderMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Google maps to 1, Facebook to 2, and other CommunityAccountType values to 0. A missing
        // constant is caught, not fatal.
        int[] mapping = new int[CommunityAccountType.values().length];
        try {
            mapping[CommunityAccountType.Google.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CommunityAccountType.Facebook.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
