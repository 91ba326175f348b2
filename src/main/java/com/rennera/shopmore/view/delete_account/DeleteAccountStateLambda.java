/*
 * Runs one of three no-argument actions on a shared MutableState, chosen by the mode: toggle
 * password visibility, show the delete dialog, or dismiss.
 */
package com.rennera.shopmore.view.delete_account;

import androidx.compose.runtime.MutableState;

import com.rennera.shopmore.view.package_information_setting.PackageInformationSettingKt;

public final class DeleteAccountStateLambda implements kotlin.jvm.functions.Function0 {
    // Selects which state action this lambda runs
    public final int mode;

    public DeleteAccountStateLambda(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    public final MutableState state;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return DeleteAccountScreens.togglePasswordVisibility(this.state);
            case 1:
                return DeleteAccountScreens.showDeleteDialog(this.state);
            // Any mode other than 0 or 1 runs the package information setting dismiss action on
            // the same state.
            default:
                return PackageInformationSettingKt.invokeDismissState(this.state);
        }
    }
}
