/*
 * Renders the package information setting screen's app bar with a localized title and a back
 * action that closes the hosting activity.
 */
package com.rennera.shopmore.view.package_information_setting

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rennera.shopmore.view.composeui.ShopmoreAppBar
import app.res.StringResources

class AppBarContent(private val context: Context) {
    @Composable
    operator fun invoke() {
        ShopmoreAppBar(
            stringResource(StringResources.package_information_setting),
            { finishActivity(context) }
        )
    }

    companion object {
        /**
         * The context must be a PackageInformationSettingComposeActivity, because any other
         * Context makes this cast throw ClassCastException.
         */
        fun finishActivity(context: Context) {
            (context as PackageInformationSettingComposeActivity).finish()
        }
    }
}
