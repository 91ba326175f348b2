/*
 * Reads the selected packages from the launching intent and shows the invoice screen for them. It
 * also hands the screen a launcher for a follow-up activity, whose result code and data are passed
 * back to this screen's caller before it closes.
 */
package com.rennera.shopmore.view.brivevex_invoice

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.rennera.shopmore.data.BrivevexTrackPackage
import com.rennera.shopmore.util.BundleExtras

class BrivevexInvoiceComposeActivity : ComponentActivity() {

    /**
     * The launcher is registered as a property so it exists before the activity starts, which the
     * result API requires.
     */
    private val launcherToWebView = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleLauncherResult
    )

    // Forwards the web view's result to the caller and closes this screen.
    private fun handleLauncherResult(result: ActivityResult) {
        setResult(result.resultCode, result.data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // From API 33 the list is read through the BundleExtras helper, and older versions use the
        // deprecated getter with the "checkList" key; with no extras the result is null and the
        // screen shows an empty list.
        val checkList: ArrayList<BrivevexTrackPackage>? = if (Build.VERSION.SDK_INT >= 33) {
            intent.extras?.let { BundleExtras.getCheckList(it) }
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelableArrayList<BrivevexTrackPackage>("checkList")
        }

        setContent {
            BrivevexInvoiceScreen(
                selectPackageList = checkList?.toList().orEmpty(),
                launcher = launcherToWebView
            )
        }
    }
}
