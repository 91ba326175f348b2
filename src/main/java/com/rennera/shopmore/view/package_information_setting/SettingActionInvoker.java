/*
 * Wraps one of six store actions as a no-argument function, holding the view model and mutable
 * state that each action needs. The mode number given at construction picks which action runs when
 * it is invoked.
 */
package com.rennera.shopmore.view.package_information_setting;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingActionInvoker implements Function0 {
    public final int mode;
    public final PackageInfoSettingViewModel model;
    public final MutableState state;

    public SettingActionInvoker(PackageInfoSettingViewModel packageInfoSettingViewModel, MutableState mutableState, int mode) {
        this.mode = mode;
        this.model = packageInfoSettingViewModel;
        this.state = mutableState;
    }

    /**
     * Always returns Unit.INSTANCE; the action's effect is its only output.
     */
    @Override
    public final Object invoke() {
        // Even modes 0, 2 and 4 select store 1, 2 and 3; odd modes 1 and 3 clear store 1 and 2.
        switch (this.mode) {
            case 0:
                PackageInformationSettingContent.Companion.selectStore1(this.model, this.state);
                return Unit.INSTANCE;
            case 1:
                PackageInformationSettingContent.Companion.clearStore1(this.model, this.state);
                return Unit.INSTANCE;
            case 2:
                PackageInformationSettingContent.Companion.selectStore2(this.model, this.state);
                return Unit.INSTANCE;
            case 3:
                PackageInformationSettingContent.Companion.clearStore2(this.model, this.state);
                return Unit.INSTANCE;
            case 4:
                PackageInformationSettingContent.Companion.selectStore3(this.model, this.state);
                return Unit.INSTANCE;
            // Mode 5, and also any value outside 0 to 4, including negatives, clears store 3.
            default:
                PackageInformationSettingContent.Companion.clearStore3(this.model, this.state);
                return Unit.INSTANCE;
        }
    }
}
