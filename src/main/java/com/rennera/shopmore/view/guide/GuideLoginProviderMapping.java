package com.rennera.shopmore.view.guide;

import brivevex.model.AccountType2;

public abstract class GuideLoginProviderMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Google maps to 1, Facebook to 2, and any other AccountType2 to 0. A constant missing
        // at runtime is skipped, not fatal.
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
