/*
 * Shows the guide screen as the whole Compose content of an activity, laid out edge to edge behind
 * the system bars.
 */
package com.rennera.shopmore.view.initialize_guide

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class InitializeGuideComposeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            GuideScreen()
        }
    }
}
