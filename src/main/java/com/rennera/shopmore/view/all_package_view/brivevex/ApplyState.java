/*
 * Lists four apply states, each carrying a fixed int type from 0 to 3 that equals its declaration
 * order, plus an entries list built once from values().
 */
package com.rennera.shopmore.view.all_package_view.brivevex;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApplyState {
    CAN_APPLY(0),
    HAS_APPLY(1),
    FINISH(2),
    CANCEL(3);

    private static final EnumEntries<ApplyState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    ApplyState(int type) {
        this.type = type;
    }

    public static EnumEntries<ApplyState> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return type;
    }
}
