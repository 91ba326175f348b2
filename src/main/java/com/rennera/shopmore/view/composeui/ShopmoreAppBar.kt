/*
 * Provides a centered Material 3 top app bar with a fixed blue container and a white title. It
 * also provides a helper that colors the system bars through Accompanist's system UI controller.
 * Composing the app bar sets the status bar to a color resource, so any screen that shows it also
 * recolors the status bar.
 */
package com.rennera.shopmore.view.composeui

import app.res.ColorResIds
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Preview
@Composable
fun GreetingPreview() {
    ShopmoreAppBar("ShopMore", {})
}

@Composable
fun SetStatusBarColor(color: Color){
    val systemUiController = rememberSystemUiController()

    // SideEffect runs after every successful composition, so the colors are applied again whenever
    // color changes. darkIcons set to true asks for dark status bar icons, and the navigation bar
    // is always set to white.
    SideEffect {
        systemUiController.setStatusBarColor(
            color = color,
            darkIcons = true
        )

        systemUiController.setNavigationBarColor(
            color = Color.White,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShopmoreAppBar(
    title: String,
    navigationOnClick: () -> Unit = {},
){
    SetStatusBarColor(colorResource(id = ColorResIds.primary_default))
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color(0xFF049FE0),
        titleContentColor = Color.White,
    )
    CenterAlignedTopAppBar(
        title = {
            Text(text = title)
        },
        navigationIcon = {
                        IconButton(onClick = { navigationOnClick.invoke() }) {
                        }
        },
        colors = colors
    )
}
