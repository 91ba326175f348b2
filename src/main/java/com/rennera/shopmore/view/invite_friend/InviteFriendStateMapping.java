/*
 * Gives each ResourceStatus, by ordinal, the case number used by the invite-friend screen: SUCCESS
 * 1, ERROR 2, FAIL 3, LOADING 4, LOGOUT 5. Any other status keeps 0.
 */
package com.rennera.shopmore.view.invite_friend;

import brivevex.model.ResourceStatus;

public abstract class InviteFriendStateMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array length follows the enum's runtime size, so an added status still gets a slot,
        // with value 0.
        int[] mapping = new int[ResourceStatus.values().length];
        try {
            mapping[ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ResourceStatus.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ResourceStatus.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ResourceStatus.LOGOUT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
