package com.rennera.shopmore.view.contact_cs;

import a2.b_2;

/**
 * Declaration order sets ordinal() and the order of getEntries(), so reordering changes both.
 */
public enum ContactFieldType {
    NAME,
    PHONE,
    MAIL,
    MESSAGE,
    TYPE;

    private static final a2.a_2 $ENTRIES = b_2.enumEntries(values());

    public static a2.a_2 getEntries() {
        return $ENTRIES;
    }
}
