/*
 * Activity that enables edge-to-edge drawing and sets BasePage as its entire Compose content.
 */
package com.rennera.shopmore.view.delete_account

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class DeleteAccountComposeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            BasePage()
        }
    }
}
