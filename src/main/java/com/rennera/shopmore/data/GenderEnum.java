package com.rennera.shopmore.data;

import a2.a_2;
import a2.b_2;

public enum GenderEnum
{
    /**
     * Each type code currently equals its ordinal, but only while this declaration order is kept.
     */
    Undefined(0),
    MALE(1),
    FEMALE(2);

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
    private final int type;

    GenderEnum(int type)
    {
        this.type = type;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getType()
    {
        return this.type;
    }
}
