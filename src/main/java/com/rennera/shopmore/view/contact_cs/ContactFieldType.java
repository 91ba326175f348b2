/*
 * Lists the five contact form fields, and getEntries returns a list built once from values() in
 * declaration order.
 */
package com.rennera.shopmore.view.contact_cs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContactFieldType {
    NAME,
    PHONE,
    MAIL,
    MESSAGE,
    TYPE;

    private static final EnumEntries<ContactFieldType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContactFieldType> getEntries() {
        return $ENTRIES;
    }
}
