package com.rennera.shopmore.dialog;

/**
 * Ordinals index the DialogTypeMapping table, so reordering constants shifts those slots.
 */
public enum DialogType {
    BrivevexFlow,
    Agreement;

    private static final a2.a_2 $ENTRIES = a2.b_2.enumEntries(values());

    public static a2.a_2 getEntries() {
        return $ENTRIES;
    }
}
