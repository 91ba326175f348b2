/*
 * Lists the two tab kinds; getEntries returns one list built at class load from values(), in
 * declaration order.
 */
package com.rennera.shopmore.view.mainpage.fragment.all_package;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AllPackageTabType {
    CommonQuestion,
    BrivevexFlow;

    private static final EnumEntries<AllPackageTabType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AllPackageTabType> getEntries() {
        return $ENTRIES;
    }
}
