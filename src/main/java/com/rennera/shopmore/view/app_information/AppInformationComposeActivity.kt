/*
 * Hosts the app information screen in Compose, drawn edge to edge, through a private wrapper that
 * also serves as its preview.
 */
package com.rennera.shopmore.view.app_information

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

class AppInformationComposeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppInformationComposables()
        }
    }
}

/**
 * The preview shows the system UI around the same wrapper the activity sets as content.
 */
@Preview(showSystemUi = true)
@Composable
private fun AppInformationComposables() {
    AppInformationComposeScreen()

}
