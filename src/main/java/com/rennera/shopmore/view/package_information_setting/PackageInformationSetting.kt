/*
 * Builds the Compose screens for choosing package pickup stores and a recipient name.
 * PackageInformationScreen collects the view model's uiState and starts getUserPackageStore once.
 * It maps each state onto three store-name holders, an open-web-view flag, or one-shot dialogs.
 * That flag decides whether the web view or the settings screen is shown, and the settings screen
 * passes the shared MutableState holders down to content built elsewhere. The hint composables
 * draw text with one annotated, tappable span, and each tap handler reads the latest layout that
 * onTextLayout stores.
 */
package com.rennera.shopmore.view.package_information_setting

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.rennera.shopmore.R
import com.rennera.shopmore.dialog.StatusAlertDialog
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Shows a store name in a pill-shaped bordered box next to a map button. The close icon appears
 * only when store is non-empty, so with the default "" only the button reacts to taps.
 * IntrinsicSize.Min on the row height lets the box's fillMaxHeight match the button's height.
 */
@Composable
internal fun FavoritePickupStoreSelector(
    store: String = "",
    onClick: () -> Unit,
    onClose: () -> Unit = {}
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.height(IntrinsicSize.Min)
    ) {
        // The button has no weight, so weight(2f) gives the box all the width that is left after
        // the spacer and the button.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 4.dp)
                .weight(2f)
                .fillMaxHeight()
                .border(1.dp, colorResource(R.color.grey_200), RoundedCornerShape(50))
        ) {
            Text(
                text = store,
                color = colorResource(id = R.color.text_default),
                fontSize = 16.sp
            )
            // The icon is aligned to the box's end, so it sits over the right edge of the pill
            // rather than beside it.
            if (store.isNotEmpty()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close_circle),
                    contentDescription = "close",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp)
                        .clickable { onClose() }
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // wrapContentSize together with the 1.dp minimums overrides the Material button's default
        // minimum size, so the button hugs its text and icon plus the given padding.
        Button(
            onClick = onClick,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(colorResource(R.color.success_100)),
            border = BorderStroke(1.dp, colorResource(id = R.color.success_default)),
            modifier = Modifier
                .wrapContentSize()
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Text(
                text = "查看地圖",
                color = colorResource(id = R.color.success_dark),
                maxLines = 1,
                fontSize = 16.sp
            )
            Image(
                painter = painterResource(id = R.drawable.ic_location_line_success_24),
                contentDescription = "地圖icon"
            )
        }
    }
}


/**
 * Turns each uiState into changes to local state or a dialog, then picks between the web view and
 * the settings screen.
 */
@Composable
internal fun PackageInformationScreen(
    viewModel: PackageInfoSettingViewModel = koinViewModel()
) {
    // rememberSaveable keeps the web-view flag across activity recreation. The store names use
    // plain remember and start again from "".
    val openWebView = rememberSaveable {
        mutableStateOf(false)
    }

    val storeName1 = remember { mutableStateOf("") }
    val storeName2 = remember { mutableStateOf("") }
    val storeName3 = remember { mutableStateOf("") }
    val isEnable = remember { mutableStateOf(false) }
    val context = LocalContext.current

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The Unit key makes the fetch run once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.getUserPackageStore()
    }
    // This runs during composition, so the writes repeat on each recomposition while uiState is
    // unchanged. mutableStateOf's default structural-equality policy means an equal value does not
    // invalidate readers.
    when (val result = uiState) {
        StoreInformationState.OpenWebView -> openWebView.value = true

        is StoreInformationState.StoreInformation -> {
            // A storeSerial other than the three listed keys matches no branch and changes
            // nothing.
            when (result.storeSerial) {
                "store1" -> {
                    storeName1.value = result.data
                }

                "store2" -> {
                    storeName2.value = result.data
                }

                "store3" -> {
                    storeName3.value = result.data
                }
            }
        }

        StoreInformationState.StoreIdle -> {}
        is StoreInformationState.FetchStoreInformation -> {
            // Names fill the holders by position, and extra names are dropped. With five names,
            // only the first three are applied. With two, storeName3 keeps its previous value.
            val storeNames = listOf(storeName1, storeName2, storeName3)
            result.storeNameList.forEachIndexed { index, storeSystemName ->
                if (index < storeNames.size) {
                    storeNames[index].value = storeSystemName
                }
            }
        }

        StoreInformationState.SetStoreSuccess -> {
            // Keyed on Unit, this effect runs once each time the SetStoreSuccess branch enters
            // composition. It does not run again while the state stays the same.
            LaunchedEffect(key1 = Unit) {
                // The cast requires the hosting context to be
                // PackageInformationSettingComposeActivity; any other context throws
                // ClassCastException. The dialog action is launched in the activity's
                // lifecycleScope, which is tied to the activity rather than to this effect's
                // composition.
                val activity = context as PackageInformationSettingComposeActivity
                activity.lifecycleScope.launch {
                    SaveSuccessDialogAction(context, viewModel)()
                }
            }
        }

        StoreInformationState.ShopNameRepeat -> {
            LaunchedEffect(key1 = Unit) {
                // Shows a message-type dialog with its buttons hidden, once per entry into the
                // ShopNameRepeat state, using the same activity cast as above.
                StatusAlertDialog.Builder(context as PackageInformationSettingComposeActivity)
                    .setContent("\u5546\u5e97\u540d\u7a31\u91cd\u8907\uff0c\u8acb\u91cd\u65b0\u9078\u64c7")
                    .showButton(false)
                    .setDialogType(StatusAlertDialog.DialogType.MESSAGE)
                    .create().show()
            }
        }
    }
    // Showing the web view replaces the settings screen entirely. Its onClose clears the flag,
    // which brings the settings screen back.
    if (openWebView.value) {
        WebViewWithJSInterface(
            viewModel = viewModel,
            onClose = { openWebView.value = false }
        )
    } else {
        PackageInformationSettingScreen(
            viewModel,
            openWebView,
            storeName1,
            storeName2,
            storeName3,
            context
        )
    }
}


/**
 * Builds hint text in which only the middle segment carries the "profile" annotation and the link
 * style.
 */
@Composable
internal fun PackageInformationSettingHint(onProfileLinkClick: () -> Unit) {
    val annotatedString = buildAnnotatedString {
        append("\u2605\u5982\u9700\u4fee\u6539\u59d3\u540d\u8acb\u81f3\u3010\u6703\u54e1\u4e2d\u5fc3\u3011-\u3010")
        // The annotation is pushed before the style, and the two pops close them in reverse order.
        // Text appended after that carries neither.
        pushStringAnnotation(tag = "profile", annotation = "profile")
        pushStyle(SpanStyle(color = Color.Blue, fontSize = 16.sp, textDecoration = TextDecoration.Underline))
        append("\u500b\u4eba\u8cc7\u8a0a")
        pop()
        pop()
        append("\u3011\u66f4\u65b0\u3002")
    }

    // 使用 pointerInput 来处理点击事件
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on the string and the callback, so a new callback yields a new handler. The layout
    // holder is shared, so the handler always sees the latest layout.
    val handler = remember(annotatedString, onProfileLinkClick) {
        ProfileLinkTapHandler(layoutResult, annotatedString, onProfileLinkClick)
    }

    Column {
        // onTextLayout stores each new TextLayoutResult in layoutResult, which stays null until
        // the first layout. The handler uses it to relate pointer positions to the text.
        Text(
            text = annotatedString,
            modifier = Modifier.pointerInput(Unit) { with(handler) { invoke() } },
            color = colorResource(R.color.primary_600),
            fontSize = 16.sp,
            onTextLayout = { layoutResult.value = it }
        )
        // Plain second hint line with no annotation and no tap handling.
        Text(
            text = "\u2605\u8acb\u8f38\u5165\u5305\u88f9\u771f\u5be6\u59d3\u540d,\u5c07\u4ee5\u60a8\u6240\u8f38\u5165\u7684\u59d3\u540d\u53ca\u5e38\u7528\u53d6\u4ef6\u9580\u5e02\u67e5\u8a62\u60a8\u7684\u5305\u88f9\u3002",
            color = colorResource(R.color.primary_600),
            fontSize = 16.sp
        )
    }

}

/**
 * Same tappable-annotation pattern as PackageInformationSettingHint, with a single text line and
 * HintProfileLinkTapHandler.
 */
@Composable
internal fun PackageInformationSettingHint1(onProfileLinkClick: () -> Unit) {
    val annotatedString = buildAnnotatedString {
        append("\u2605\u8acb\u5b8c\u6210\u624b\u6a5f\u865f\u78bc\u7684\u9a57\u8b49\uff0c\u624d\u53ef\u67e5\u8a62\u60a8\u7684\u5305\u88f9\uff0c\u5982\u672a\u5b8c\u6210\u9a57\u8b49\uff0c\u8acb\u81f3\u8acb\u81f3\u3010\u6703\u54e1\u4e2d\u5fc3\u3011-\u3010")
        pushStringAnnotation(tag = "profile", annotation = "profile")
        pushStyle(SpanStyle(color = Color.Blue, fontSize = 16.sp, textDecoration = TextDecoration.Underline))
        append("\u500b\u4eba\u8cc7\u8a0a")
        pop()
        pop()
        append("\u3011\u9a57\u8b49\u3002")
    }

    // 使用 pointerInput 来处理点击事件
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val handler = remember(annotatedString, onProfileLinkClick) {
        HintProfileLinkTapHandler(layoutResult, annotatedString, onProfileLinkClick)
    }

    Column {
        Text(
            text = annotatedString,
            modifier = Modifier.pointerInput(Unit) { with(handler) { invoke() } },
            color = colorResource(R.color.primary_600),
            fontSize = 16.sp,
            onTextLayout = { layoutResult.value = it }
        )
    }

}

/**
 * Wraps the settings content in a Scaffold and forwards the shared state holders to content built
 * elsewhere.
 */
@Composable
private fun PackageInformationSettingScreen(
    viewModel: PackageInfoSettingViewModel,
    openWebView: MutableState<Boolean>,
    storeName1: MutableState<String>,
    storeName2: MutableState<String>,
    storeName3: MutableState<String>,
    context: Context
) {
    val editableUserName = remember {
        mutableStateOf("")
    }
    // Runs on every recomposition, so editableUserName is reset to viewModel.userName each time
    // this function recomposes. Any local value that differs from it is replaced.
    editableUserName.value = viewModel.userName
    // The top bar and content are objects that are invoked to emit UI. The content receives the
    // Scaffold's PaddingValues as it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { AppBarContent(context)() },
        content = {
            PackageInformationSettingContent(
                storeName1,
                storeName2,
                storeName3,
                editableUserName,
                context,
                viewModel,
                openWebView
            )(it)
        },
        containerColor = colorResource(R.color.white)
    )
}


/**
 * Previews the hint with the profile link and a no-op click callback.
 */
@Preview
@Composable
fun PackageInformationSettingScreen1Preview() {
    PackageInformationSettingHint { }
}

/**
 * Previews the single-line hint variant with a no-op click callback.
 */
@Preview
@Composable
fun PackageInformationSettingScreenPreview() {
    PackageInformationSettingHint1 { }
}


/**
 * Shows a 36dp icon beside the title text, and the title doubles as the icon's content
 * description.
 */
@Composable
internal fun PackageInformationSettingTitle(title: String, @DrawableRes drawable: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(drawable), contentDescription = title, modifier = Modifier.size(36.dp))
        Text(text = title, fontSize = 16.sp)
    }
}

/**
 * Full-screen web-view page. The same onClose goes to both the top bar and the web view, so either
 * one can return the caller to the settings screen.
 */
@Composable
fun WebViewWithJSInterface(
    viewModel: PackageInfoSettingViewModel,
    onClose: () -> Unit
) {

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        topBar = { PackageInformationSettingTopBar(onClose)() },
        content = { PackageInformationSettingWebView(viewModel, onClose)(it) }
    )
}
