/*
 * Adapts a stored callback and integer argument into a two-argument function that renders one of
 * two package-information-setting hint composables, chosen by mode2 at construction.
 */
package com.rennera.shopmore.view.package_information_setting;

import androidx.compose.runtime.Composer;

import function.Callback;
import function.TrackingStatusCallback;

public final class ComposableInvoker implements TrackingStatusCallback {
    public final int argument;
    public final int mode2;
    public final Callback function;

    public ComposableInvoker(int n, int n2, Callback callback) {
        this.mode2 = n2;
        this.function = callback;
        this.argument = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Casts the first argument to Composer and unboxes the second as Integer; any nonzero
        // mode2 picks the Hint1 variant, while 0 picks the plain hint.
        return this.mode2 != 0
                ? PackageInformationSettingKt.invokePackageInformationSettingHint1(this.function, this.argument, (Composer) object, ((Integer) object2).intValue())
                : PackageInformationSettingKt.invokePackageInformationSettingHint(this.function, this.argument, (Composer) object, ((Integer) object2).intValue());
    }
}
