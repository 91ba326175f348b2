/*
 * Reads an AdBanner from the launching intent's extras and shows it full screen, edge to edge, in
 * AdComposeScreen, falling back to a default AdBanner when extras are absent.
 */
package com.rennera.shopmore.view.ad

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.rennera.shopmore.util.BundleExtras
import com.rennera.shopmore_api.data.AdBanner

class AdComposeActivity : ComponentActivity() {

    companion object {
        const val AD_DATA = "ad_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
            // API 33 and above read through BundleExtras.getAdBanner, while older versions use
            // getParcelable under the AD_DATA key.
            val adBanner: AdBanner = if (Build.VERSION.SDK_INT >= 33) {
                intent.extras?.let {
                    BundleExtras.getAdBanner(it) as AdBanner?
                } ?: AdBanner()
            } else {
                intent.extras?.getParcelable<AdBanner>(AD_DATA) ?: AdBanner()
            }

            AdComposeScreen(adBanner)
        }
    }
}
