package com.rennera.shopmore.view.guide;

import social.SocialPlatform;

public abstract class GuideLoginProviderMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Google maps to 1, Facebook to 2, and any other SocialPlatform to 0. A constant missing
        // at runtime is skipped, not fatal.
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
