/*
 * Lists six input fields in a fixed order. Their ordinals run from 0 for NAME to 5 for
 * LOGIN_ACCOUNT_INPUT.
 */
package com.rennera.shopmore.view.register;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RegisterField {
    NAME,
    ACCOUNT,
    PASSWORD,
    PASSWORD_CHECK,
    INVITE_CODE,
    LOGIN_ACCOUNT_INPUT;

    /**
     * Built once from values(), so getEntries yields the constants in declaration order.
     */
    private static final EnumEntries<RegisterField> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RegisterField> getEntries() {
        return $ENTRIES;
    }
}
