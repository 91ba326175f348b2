package com.rennera.shopmore.view.login;

import social.SocialPlatform;

public abstract class LoginProviderMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Google maps to 1, Facebook to 2, and other SocialPlatform values to 0. A missing
        // constant is caught, not fatal.
        int[] mapping = new int[SocialPlatform.values().length];
        try {
            mapping[SocialPlatform.Google.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SocialPlatform.Facebook.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
