/*
 * Gives BrivevexFlow label 1 and Agreement label 2 by ordinal; a constant missing at run time
 * leaves its slot 0, matching no label.
 */
package com.rennera.shopmore.dialog;

// Switch positions for DialogType values.
public abstract class DialogTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[DialogType.values().length];
        try {
            is[DialogType.BrivevexFlow.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DialogType.Agreement.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
