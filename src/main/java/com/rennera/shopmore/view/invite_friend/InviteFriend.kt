/*
 * Shows a screen where the user sees their invite code, copies it to the clipboard, or shares an
 * invite message through the system share sheet. InviteFriendComposeScreen gets its data from
 * InviteFriendViewModel: it asks for the code each time the lifecycle reaches STARTED and reads
 * the resulting uiState. When that state is InviteCode, the code and content are copied into local
 * Compose state that the layout reads. The copy icon and InviteButton act on those local values.
 * shareInviteIntent and finishActivity handle the Android side of sharing and closing.
 */
package com.rennera.shopmore.view.invite_friend

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.res.ColorResIds
import app.res.Drawables
import app.res.StringResources
import com.rennera.shopmore.view.composeui.RoundCornerButton
import com.rennera.shopmore.view.composeui.SetStatusBarColor
import com.rennera.shopmore.view.composeui.ShopmoreAppBar
import org.koin.androidx.compose.koinViewModel

/**
 * Calls the screen with its default argument, so the preview needs koinViewModel to be able to
 * supply InviteFriendViewModel.
 */
@Preview
@Composable
fun GreetingPreview() {
    InviteFriendComposeScreen()
}

/**
 * Reads LocalContext here because shareInviteIntent needs a Context and runs inside a click
 * callback. A composition local cannot be read there.
 */
@Composable
fun InviteButton(inviteContent: String) {
    val context = LocalContext.current
    RoundCornerButton(
        text = stringResource(StringResources.invite_friend),
        onClickListener = { shareInviteIntent(context, inviteContent) }
    )
}

/**
 * Wraps a plain-text ACTION_SEND in a chooser with a null title, so the user always picks the
 * target app. If inviteContent is still empty, an empty text extra is shared.
 */
private fun shareInviteIntent(context: Context, text: String) {
    val sendIntent = Intent(Intent.ACTION_SEND)
    sendIntent.type = "text/plain"
    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(sendIntent, null))
}

@Composable
fun InviteFriendComposeScreen(
    viewModel: InviteFriendViewModel = koinViewModel()
) {
    val viewState = viewModel.uiState.collectAsStateWithLifecycle().value
    // These hold the last InviteCode values received. The Idle and Logout states do not reset
    // them, so the screen keeps showing the previous code.
    var inviteCode by remember { mutableStateOf("") }
    var inviteContent by remember { mutableStateOf("") }
    val clipboardManager = LocalClipboardManager.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // This one-shot flag connects the copy click to the toast effect below.
    val showToast = remember { mutableStateOf(false) }

    SetStatusBarColor(color = colorResource(id = ColorResIds.primary_default))

    // repeatOnLifecycle runs viewModel.inviteCode() every time the owner enters STARTED, for
    // example when returning from the share sheet. The block is cancelled when the lifecycle drops
    // below STARTED.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.inviteCode()
        }
    }

    // The effect is keyed on the flag, so it restarts whenever the flag changes. Resetting the
    // flag to false lets the next tap change the key again. Without the reset, a second tap would
    // set true to true and no toast would appear.
    LaunchedEffect(showToast.value) {
        if (showToast.value) {
            Toast.makeText(context, "已複製邀請碼", Toast.LENGTH_SHORT).show()
            showToast.value = false
        }
    }

    // The mapping runs on every recomposition. Writing the same strings again does not change the
    // state.
    when (viewState) {
        InviteFriendState.Idle -> {

        }

        InviteFriendState.Logout -> {

        }

        is InviteFriendState.InviteCode -> {
            inviteCode = viewState.inviteCode
            inviteContent = viewState.inviteContent
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ShopmoreAppBar(
                title = "邀請好友",
                navigationOnClick = { finishActivity(context) }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White)
                .padding(innerPadding)
                .padding(horizontal = 32.dp)
                .padding(top = 36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //邀請碼
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The label, code box and icon share the row width in a 1:2:1 ratio after the
                // fixed 16dp spacer. For example, with 280dp left over, they get 70dp, 140dp and
                // 70dp.
                Text(
                    text = stringResource(id = StringResources.mine_invite_code),
                    fontSize = 15.sp,
                    color = colorResource(id = ColorResIds.grey_400),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
                Spacer(modifier = Modifier.padding(start = 16.dp))
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(2f)
                        .background(Color.White, shape = RoundedCornerShape(50))
                        .border(1.dp, Color.Gray, shape = RoundedCornerShape(50.dp))
                ) {
                    Text(
                        text = inviteCode,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(top = 4.dp, bottom = 4.dp)
                            .fillMaxWidth()
                    )
                }
                Icon(
                    painterResource(Drawables.ic_content_copy),
                    contentDescription = "copy",
                    modifier = Modifier
                        .weight(1f)
                        .size(24.dp)
                        .clickable {
                            // The clipboard gets whatever inviteCode holds at tap time. Before the
                            // first InviteCode state arrives, that is an empty string.
                            showToast.value = true
                            clipboardManager.setText(AnnotatedString(inviteCode))
                        },
                    tint = colorResource(ColorResIds.primary_default)
                )
            }
            Spacer(modifier = Modifier.padding(top = 40.dp))
            InviteButton(inviteContent)
        }
    }
}

/**
 * The `as?` cast yields null when the context is not an InviteFriendComposeActivity, so the back
 * tap then does nothing.
 */
private fun finishActivity(context: Context) {
    (context as? InviteFriendComposeActivity)?.finish()
}
