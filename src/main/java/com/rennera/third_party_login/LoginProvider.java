/*
 * Login providers with the numeric type code each one carries; Undefine uses -1 for no provider.
 */
package com.rennera.third_party_login;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginProvider {
    FaceBook(1),
    Line(2),
    Google(3),
    OpenPoint(4),
    Undefine(-1);
	
	  private final int type;

    /**
     * Built once from values(), so getEntries returns the same list on each call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    LoginProvider(int i) {
        type = i;
    }

    public final int getType() {
        return type;
    }
	
}
