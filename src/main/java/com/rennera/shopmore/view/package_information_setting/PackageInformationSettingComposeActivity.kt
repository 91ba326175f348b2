/*
 * Hosts the package information screen: on creation, the window is set to draw edge to edge and
 * its content is set to PackageInformationScreen.
 */
package com.rennera.shopmore.view.package_information_setting

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class PackageInformationSettingComposeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the screen draws behind the system bars from its first frame.
        enableEdgeToEdge()
        setContent {
            PackageInformationScreen()
        }
    }
}
