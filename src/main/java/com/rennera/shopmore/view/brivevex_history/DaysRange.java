/*
 * Lists the four history date-range choices: three fixed day spans and a custom one.
 */
package com.rennera.shopmore.view.brivevex_history;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DaysRange {
    SEVEN_DAYS,
    THIRTY_DAYS,
    SIXTY_DAYS,
    CUSTOM_DAYS;

    /**
     * Built once at class load from values().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
