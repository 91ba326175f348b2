package com.rennera.shopmore.view.invite_friend;

import resource.Status;

public abstract class InviteFriendStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slot per Status ordinal: SUCCESS 1, ERROR 2, FAIL 3, LOADING 4, LOGOUT 5. Anything
        // unlisted stays 0.
        int[] mapping = new int[Status.values().length];
        // Each entry has its own try, so one Status constant missing at runtime does not stop the
        // rest being filled.
        try {
            mapping[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Status.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Status.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Status.LOGOUT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
