package com.rennera.shopmore.view.login;

import brivevex.model.AccountType2;

public abstract class LoginProviderMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Google maps to 1, Facebook to 2, and other AccountType2 values to 0. A missing
        // constant is caught, not fatal.
        int[] mapping = new int[AccountType2.values().length];
        try {
            mapping[AccountType2.Google.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[AccountType2.Facebook.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
