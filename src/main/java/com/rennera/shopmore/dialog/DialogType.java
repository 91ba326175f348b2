/*
 * Two dialog kinds; getEntries returns a Kotlin entries list built once from values().
 */
package com.rennera.shopmore.dialog;

public enum DialogType {
    BrivevexFlow,
    Agreement;

    private static final kotlin.enums.EnumEntries<DialogType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<DialogType> getEntries() {
        return $ENTRIES;
    }
}
