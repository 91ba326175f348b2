/*
 * Maps each StatusAlertDialog.DialogType ordinal to a fixed switch label from 1 to 5, so switches
 * keep their labels if the constants are reordered.
 */
package com.rennera.shopmore.dialog;

// Switch positions for StatusAlertDialog.DialogType values.
public abstract class AlertTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots not set below stay 0, which matches no case label.
        int[] is = new int[StatusAlertDialog.DialogType.values().length];
        // Swallowing NoSuchFieldError lets a constant absent at run time leave its slot 0 instead
        // of failing class initialization.
        try {
            is[StatusAlertDialog.DialogType.WARNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StatusAlertDialog.DialogType.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StatusAlertDialog.DialogType.MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[StatusAlertDialog.DialogType.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[StatusAlertDialog.DialogType.SUCCESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
