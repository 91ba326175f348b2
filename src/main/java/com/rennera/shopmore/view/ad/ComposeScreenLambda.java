/*
 * Compose callback that takes a Composer and a changed-flags int and passes them, after the stored
 * int value, to one of twelve composable restart functions picked by kind. Kinds 0 to 10 each
 * select one target across the ad, app information, button, app bar, base page, guide, invite and
 * package setting screens. Any other kind falls to the package information setting screen, and the
 * chosen function's result is returned unchanged.
 */
package com.rennera.shopmore.view.ad;

import androidx.compose.runtime.Composer;

import com.rennera.shopmore.view.app_information.AppInformationScreen;
import com.rennera.shopmore.view.composeui.NormalCornerButtonKt;
import com.rennera.shopmore.view.composeui.RoundCornerButtonKt;
import com.rennera.shopmore.view.composeui.ShopmoreAppBarKt;
import com.rennera.shopmore.view.delete_account.BasePageKt;
import com.rennera.shopmore.view.initialize_guide.GuideScreenKt;
import com.rennera.shopmore.view.invite_friend.InviteFriendKt;
import com.rennera.shopmore.view.package_information_setting.PackageInformationSettingKt;

import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2
{
    public final int value;
    public final int kind;

    /**
     * Arguments arrive as value then kind, while the fields are assigned in the reverse order;
     * swapping the two at a call site would select a different target.
     */
    public ComposeScreenLambda(int value, int kind)
    {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The second argument must be a non-null Integer for this unboxing.
        int changed = (Integer) p2;
        switch (this.kind) {
            case 0:
                return AdComposablesKt.recomposeAdPreview(this.value, composer, changed);
            case 1:
                return AppInformationScreen.recomposeAppInformation(this.value, composer, changed);
            case 2:
                return AppInformationScreen.recomposeAppInformationHeader(this.value, composer, changed);
            case 3:
                return NormalCornerButtonKt.recomposeNormalCornerButton(this.value, composer, changed);
            case 4:
                return RoundCornerButtonKt.recomposeRoundCornerButton(this.value, composer, changed);
            case 5:
                return ShopmoreAppBarKt.greetingPreviewRecompose(this.value, composer, changed);
            case 6:
                return BasePageKt.recomposeBasePage(this.value, composer, changed);
            case 7:
                return GuideScreenKt.recomposeGuideScreen(this.value, composer, changed);
            case 8:
                return GuideScreenKt.recomposeGuidePage(this.value, composer, changed);
            case 9:
                return InviteFriendKt.recomposeInviteFriend(this.value, composer, changed);
            case 10:
                return PackageInformationSettingKt.recomposeSettingContent(this.value, composer, changed);
            default:
                return PackageInformationSettingKt.recomposePackageInformationSetting(this.value, composer, changed);
        }
    }
}
