/*
 * Rebuilds one of three screens (delete account, invite friend or package information) from a
 * stored view model when Compose calls this lambda. The mode picks the screen and so decides which
 * type the view model must have.
 */
package com.rennera.shopmore.view.delete_account;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;

import com.rennera.shopmore.view.invite_friend.InviteFriendKt;
import com.rennera.shopmore.view.invite_friend.InviteFriendViewModel;
import com.rennera.shopmore.view.package_information_setting.PackageInfoSettingViewModel;
import com.rennera.shopmore.view.package_information_setting.PackageInformationSettingKt;

import kotlin.jvm.functions.Function2;

public final class DeleteAccountDispatchLambda implements Function2 {
    /**
     * arg1 and arg2 pass unchanged as the two integer arguments ahead of the composer in every
     * branch.
     */
    public final int arg1;
    public final int arg2;
    // Selects which screen this lambda recomposes
    public final int mode;

    public DeleteAccountDispatchLambda(ViewModel viewModel, int i, int i2, int i3) {
        this.mode = i3;
        this.owner = viewModel;
        this.arg1 = i;
        this.arg2 = i2;
    }

    public final ViewModel owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The view model is cast only here, so a view model of the wrong type for the mode throws
        // ClassCastException at recomposition rather than at construction.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be a boxed Integer, and the screen function's return
                // value is passed back as the result.
                int intValue = ((Integer) obj2).intValue();
                int i = this.arg1;
                int i2 = this.arg2;
                return BasePageKt.updateBasePage((DeleteAccountViewModel) this.owner, i, i2, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = this.arg1;
                int i4 = this.arg2;
                return InviteFriendKt.invokeInviteFriendScreen((InviteFriendViewModel) this.owner, i3, i4, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int i5 = this.arg1;
                int i6 = this.arg2;
                return PackageInformationSettingKt.invokePackageInformationScreen((PackageInfoSettingViewModel) this.owner, i5, i6, composer3, intValue3);
        }
    }
}
