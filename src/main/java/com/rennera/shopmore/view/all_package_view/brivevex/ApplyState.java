package com.rennera.shopmore.view.all_package_view.brivevex;

public enum ApplyState {
    CAN_APPLY(0),
    HAS_APPLY(1),
    FINISH(2),
    CANCEL(3);

    private static final enums.EntryList $ENTRIES = enums.Entries.enumEntries(values());
    /**
     * This declared code is kept apart from ordinal(); it equals the ordinal only while the
     * declaration order stays unchanged.
     */
    private final int type;

    ApplyState(int type) {
        this.type = type;
    }

    public static enums.EntryList getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return type;
    }
}
