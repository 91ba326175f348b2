package com.rennera.shopmore.view.app_information

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.rennera.shopmore.R

class AppInformationComposeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the content is laid out behind the system bars.
        enableEdgeToEdge()
        setContent {
            AppInformationComposables()
        }
    }
}

/**
 * showSystemUi draws the preview inside a device frame with status and navigation bars.
 */
@Preview(showSystemUi = true)
@Composable
private fun AppInformationComposables() {
    Surface {
        Column {
            Toolbar(
                navigationIcon = AppCompatResources.getDrawable(
                    androidx.compose.ui.platform.LocalContext.current,
                    R.drawable.ic_back_arrow_black
                ),
                title = stringResource(R.string.playstore_tab_app_info),
                onNavigationClick = {},
            )
        }
    }

}
