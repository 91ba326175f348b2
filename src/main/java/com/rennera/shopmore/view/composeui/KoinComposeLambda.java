package com.rennera.shopmore.view.composeui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.Koin;

public final class KoinComposeLambda implements Function2 {
    public final int bits1;
    public final int bits2;
    // Selects which composable this lambda recomposes
    public final int kind;

    /**
     * bits1 and bits2 are forwarded unchanged to whichever composable kind selects.
     */
    public KoinComposeLambda(Object obj, kotlin.h_2 obj2, int i, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.callback = obj2;
        this.bits1 = i;
        this.bits2 = i2;
    }

    public final Object target;
    public final kotlin.h_2 callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts happen here, not in the constructor. Kind 0 needs a String target and a
        // Function0 callback, and any other kind needs a Koin and a Function2. Otherwise invoke throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // This needs a boxed Integer, unlike the Number casts elsewhere, so a Long here
                // throws.
                int intValue = ((Integer) obj2).intValue();
                return ShopmoreAppBarKt.shopmoreAppBarRecompose((String) this.target, (kotlin.jvm.functions.Function0) this.callback, this.bits1, this.bits2, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return KoinApplicationKt.a((Koin) this.target, (Function2) this.callback, this.bits1, this.bits2, composer2, intValue2);
        }
    }
}
