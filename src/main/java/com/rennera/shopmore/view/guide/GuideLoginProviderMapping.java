package com.rennera.shopmore.view.guide;

import brivevex.model.CommunityAccountType;

public abstract class GuideLoginProviderMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Google maps to 1, Facebook to 2, and any other CommunityAccountType to 0. A constant missing
        // at runtime is skipped, not fatal.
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
