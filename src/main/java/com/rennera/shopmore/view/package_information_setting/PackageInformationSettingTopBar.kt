package com.rennera.shopmore.view.package_information_setting

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.StringResources
import com.rennera.shopmore.view.composeui.ShopmoreAppBar
import f2.Callback
import f2.TrackingStatusCallback

class PackageInformationSettingTopBar(private val onClose: Callback) : TrackingStatusCallback {
    @Composable
    override fun invoke() {
        ShopmoreAppBar(stringResource(StringResources.package_information_setting),onClose)
    }

    companion object {
        private fun closeScreen(onClose: Callback) {
            onClose.invoke()
        }
    }
}
