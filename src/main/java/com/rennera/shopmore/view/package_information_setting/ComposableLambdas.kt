/*
 * Keeps composable lambdas as fields of a singleton object, so each lambda is created once and the
 * same instance can be handed to any slot that takes it, instead of a new lambda being built on
 * each use.
 */
package com.rennera.shopmore.view.package_information_setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.res.ColorResIds
import app.res.StringResources

object ComposableLambdas {

    internal val packageInformationScreen: @Composable () -> Unit = {
      PackageInformationScreen()
    }

    /**
     * The RowScope receiver lets this be passed as the content slot of a Row-based button, and the
     * label text comes from a string resource.
     */
    internal val saveButtonContent: @Composable RowScope.() -> Unit = {
      Text(
          text = stringResource(StringResources.save),
          color = colorResource(ColorResIds.white),
          fontSize = 16.sp,
      )
    }

    /**
     * Unlike the save label, this text is written inline rather than read from a string resource,
     * so it does not change with the locale.
     */
    internal val selectStoreButtonContent: @Composable RowScope.() -> Unit = {
      Text(
          text = "選擇門市",
          color = colorResource(ColorResIds.success_700),
          fontSize = 13.sp,
      )
    }
}
