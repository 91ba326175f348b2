/*
 * Converts between dp and px using the display density, and reads a dimension resource as sp
 * inside Compose.
 */
package com.rennera.shopmore.util

import android.content.Context
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit

/**
 * 在需要進行px與dp轉換的時候，調用此類方法
 */
object DensityUtils {

    fun dp2px(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

    fun px2dp(context: Context, px: Float): Float {
        return px / context.resources.displayMetrics.density
    }

    /**
     * The Int overloads truncate toward zero: 3 dp at density 2.75 is 8.25, returned as 8.
     */
    fun dp2px(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    fun px2dp(context: Context, px: Int): Int {
        return (px / context.resources.displayMetrics.density).toInt()
    }

    /**
     * Must run in composition, and converts through the current density and font scale.
     */
    @Composable
    fun spResource(@DimenRes resId: Int): TextUnit =
        with(LocalDensity.current) { dimensionResource(resId).toSp() }

}
