/*
 * Renders an information page with the app's logo, name and version string, followed by rows that
 * pair a label with a device or app value. AppInformationComposeScreen builds a Scaffold whose top
 * bar closes the hosting activity, and whose body is a scrolling column. The logo section and the
 * information section are stacked inside that column, and each information row is drawn by
 * AppInformationComposeRow. AppInfoPreview renders the same screen for the IDE preview.
 */
package com.rennera.shopmore.view.app_information

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.res.ColorResIds
import app.res.Drawables
import app.res.StringResources

import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.view.composeui.ShopmoreAppBar

/**
 * Renders the full screen with no arguments, since the screen takes none.
 */
@Preview
@Composable
fun AppInfoPreview() {
    AppInformationComposeScreen()
}

@Composable
fun AppInformationComposeRow(label: String, value: String) {
    // Each row has a fixed height of 50dp, with the label at the start and the value at the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = label,
            fontSize = 15.sp
        )
        // The weighted spacer takes all leftover width, so the value Text is pushed against the
        // end edge whatever the label length.
        Spacer(modifier = Modifier.weight(1f))
        // The value is drawn in the text_600 color, so it reads lighter than the label.
        Text(
            text = value,
            color = colorResource(ColorResIds.text_600),
            fontSize = 15.sp,
            textAlign = TextAlign.End
        )
    }
}

@Composable
fun AppInformationComposeScreen() {
    // The scroll state is remembered across recompositions so the scroll position survives them;
    // the context below is used both by the back action and by AppUtils.getAppVersion.
    val scrollState = rememberScrollState()
    // Access the current context
    val context = LocalContext.current

    // The back action casts the context to AppInformationComposeActivity with a safe cast, so any
    // other context makes the click do nothing. innerPadding is applied after verticalScroll, so
    // it pads the scrolled content and moves with it rather than staying fixed.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(ColorResIds.white)),
        topBar = {
            // Back closes the hosting activity
            ShopmoreAppBar(
                title = stringResource(id = StringResources.app_information),
                navigationOnClick = {
                    (context as? AppInformationComposeActivity)?.finish()
                }
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color.White)
                    .verticalScroll(scrollState)
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Logo section
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(36.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The logo is 72dp and clipped to 8dp rounded corners, and its content
                    // description gives screen readers a label.
                    Image(
                        painter = painterResource(id = Drawables.ic_logo),
                        contentDescription = "App Logo",
                        modifier = Modifier
                            .size(72.dp)
                            .clip(RoundedCornerShape(8.dp))
                    )
                    // A 16dp gap separates the logo from the app name.
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = StringResources.app_name),
                        fontSize = 27.sp
                    )
                    // A tighter 8dp gap keeps the version line close to the name.
                    Spacer(modifier = Modifier.height(8.dp))
                    // This shows the version string resource, which is separate from the runtime
                    // value read by AppUtils.getAppVersion in the last row.
                    Text(
                        text = stringResource(id = StringResources.version),
                        color = colorResource(ColorResIds.text_400)
                    )
                }

                // Information Section
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The first row's value comes from AppUtils.getPhoneModel().
                    AppInformationComposeRow("手機型號", AppUtils.getPhoneModel())
                    // Dividers appear only between rows, so none follows the last row.
                    HorizontalDivider(color = Color(0xFFE0E0E0))
                    // The OS value is the fixed literal "Android" and is not read from the device.
                    AppInformationComposeRow(
                        "手機作業系統",
                        "Android"
                    )
                    HorizontalDivider(color = Color(0xFFE0E0E0))
                    // The version value is read at composition time through
                    // AppUtils.getAppVersion, using the screen's context.
                    AppInformationComposeRow("版本", AppUtils.getAppVersion(context))
                }
            }
        }
    )
}
