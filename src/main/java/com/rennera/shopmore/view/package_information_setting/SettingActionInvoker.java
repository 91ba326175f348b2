package com.rennera.shopmore.view.package_information_setting;

import androidx.compose.runtime.MutableState;

import function.Callback;

/**
 * One model and state are shared by all six store actions.
 */
public final class SettingActionInvoker implements Callback {
    public final int mode;
    public final PackageInfoSettingViewModel model;
    public final MutableState state;

    public SettingActionInvoker(PackageInfoSettingViewModel packageInfoSettingViewModel, MutableState mutableState, int n) {
        this.mode = n;
        this.model = packageInfoSettingViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Even modes select and odd modes clear, paired for stores 1 to 3. Any mode outside 0 to
        // 4, negatives included, falls to clearStore3, so new actions need their own case.
        switch (this.mode) {
            case 0:
                return PackageInformationSettingContent.selectStore1(this.model, this.state);
            case 1:
                return PackageInformationSettingContent.clearStore1(this.model, this.state);
            case 2:
                return PackageInformationSettingContent.selectStore2(this.model, this.state);
            case 3:
                return PackageInformationSettingContent.clearStore2(this.model, this.state);
            case 4:
                return PackageInformationSettingContent.selectStore3(this.model, this.state);
            default:
                return PackageInformationSettingContent.clearStore3(this.model, this.state);
        }
    }
}
