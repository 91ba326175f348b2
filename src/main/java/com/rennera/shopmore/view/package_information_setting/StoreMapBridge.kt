package com.rennera.shopmore.view.package_information_setting

import android.content.Context
import android.webkit.JavascriptInterface
import com.google.gson.Gson

class StoreMapBridge(
    val viewModel: PackageInfoSettingViewModel,
    val context: Context,
    val onClose: () -> Unit
) {
    // Called from the store map page; "setMap" delivers the chosen store as JSON.
    @JavascriptInterface
    fun callHandlers(name: String, storeInfo: String) {
        // Names other than "setMap" are ignored; the bridge neither updates the view model nor
        // closes.
        when (name) {
            "setMap" -> {
                val response = Gson().fromJson(storeInfo, PackageInformationSettingShop::class.java)
                viewModel.setPickUpStore(response!!)
                // Closes only after the store has reached the view model, so the choice is kept.
                onClose()
            }
        }
    }
}
