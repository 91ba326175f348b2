/*
 * Draws the screen's app bar with the package settings title, and passes onClose through as its
 * close action.
 */
package com.rennera.shopmore.view.package_information_setting

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.StringResources
import com.rennera.shopmore.view.composeui.ShopmoreAppBar

class PackageInformationSettingTopBar(private val onClose: () -> Unit) {
    @Composable
    operator fun invoke() {
        // The title comes from a string resource, so it follows the device locale.
        ShopmoreAppBar(stringResource(StringResources.package_information_setting),onClose)
    }

    companion object {
        private fun closeScreen(onClose: () -> Unit) {
            onClose.invoke()
        }
    }
}
