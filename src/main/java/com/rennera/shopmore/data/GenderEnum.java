/*
 * Three gender values, each with an int type code (Undefined 0, MALE 1, FEMALE 2) read through
 * getType; getEntries returns a Kotlin entries list built once from values() at class load.
 */
package com.rennera.shopmore.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GenderEnum
{
    Undefined(0),
    MALE(1),
    FEMALE(2);

    private static final EnumEntries<GenderEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    GenderEnum(int type)
    {
        this.type = type;
    }

    public static EnumEntries<GenderEnum> getEntries() {
        return $ENTRIES;
    }

    public final int getType()
    {
        return this.type;
    }
}
