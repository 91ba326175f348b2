/*
 * Holds the attribute ID array for the Rotate3dAnimation styleable; each index field is a position
 * in that array, so fromDeg = 2 selects its third entry.
 */
package com.rennera.shopmore;

public final class R$styleable {
    private R$styleable() {
    }

    public static int Rotate3dAnimation_customPivotX = 0;
    public static int Rotate3dAnimation_customPivotY = 1;
    public static int Rotate3dAnimation_fromDeg = 2;
    public static int Rotate3dAnimation_rollType = 3;
    public static int Rotate3dAnimation_toDeg = 4;
    public static int[] Rotate3dAnimation = {
            2130968960, 2130968961, 2130969133, 2130969553, 2130969818
    };
}
