/*
 * Hosts the delete-account flow: a two-route navigation graph (warning, then operate) inside a
 * scaffold with an app bar, plus dialogs driven by the view model's UI state. Loading shows a
 * blocking dialog for as long as that state lasts. A DeleteAccountStatus shows a success or error
 * dialog once per status. On success, the dialog's positive button restarts the app at the guide
 * screen in a fresh task. The same view model instance is passed to the operate screen.
 */
package com.rennera.shopmore.view.delete_account

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.res.ColorResIds
import app.res.StringResources
import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.view.composeui.SetStatusBarColor
import com.rennera.shopmore.view.composeui.ShopmoreAppBar
import com.rennera.shopmore.view.composeui.animatedComposable
import com.rennera.shopmore.view.guide.GuideActivity
import org.koin.androidx.compose.koinViewModel
import kotlin.jvm.internal.Ref

/**
 * Must be hosted in DeleteAccountComposeActivity, because each dialog and the guide navigation
 * cast the local context to it; any other host throws ClassCastException.
 */
@Composable
internal fun BasePage(
    viewModel: DeleteAccountViewModel = koinViewModel()
) {
    val context = LocalContext.current
    val navController = rememberNavController()
    SetStatusBarColor(colorResource(ColorResIds.primary_default))
    // Collection pauses while the activity is below STARTED, so dialogs react only to states seen
    // while the screen is visible.
    val deleteAccountStatus by viewModel.uiState.collectAsStateWithLifecycle()
    when (val status = deleteAccountStatus) {
        is DeleteAccountUiState.DeleteAccountStatus -> {
            if (status.isSuccess) {
                // stringResource is composable, so the text is resolved here and captured by the
                // effect's coroutine, which cannot call it.
                val successContent = stringResource(StringResources.success_delete_account)
                // Shown once per status; not dismissed when the state returns to Idle after 500 ms,
                // so the user can still tap through.
                LaunchedEffect(status) {
                    // Non-cancelable and without a negative button, so the positive button is the
                    // only way to leave this dialog.
                    StatusAlertDialog.Builder(context as DeleteAccountComposeActivity)
                        .setDialogType(StatusAlertDialog.DialogType.SUCCESS)
                        .setIsCancelable(false)
                        .setContent(successContent)
                        .showNegativeButton(false)
                        .setPositiveButton { view -> onGuideClick(context, view) }
                        .create()
                        .show()
                }
            } else {
                val errorContent = stringResource(StringResources.input_password_error)
                // Keyed on status, so a failure that arrives again after the branch has left
                // composition (for example Loading, then DeleteAccountStatus(false) again) shows a
                // fresh dialog.
                LaunchedEffect(status) {
                    // The button handler needs the dialog, which exists only after create()
                    // returns, so the handler reads it through this holder, which is filled in
                    // just below.
                    val deleteAccountErrorDialogRef = Ref.ObjectRef<StatusAlertDialog>()
                    val deleteAccountErrorDialog = StatusAlertDialog.Builder(context as DeleteAccountComposeActivity)
                        .setDialogType(StatusAlertDialog.DialogType.ERROR)
                        .setContent(errorContent)
                        .showNegativeButton(false)
                        .setPositiveButton { view ->
                            onDismissDialog(
                                deleteAccountErrorDialogRef,
                                view
                            )
                        }
                        .create()
                    // Filled before show(), so any click finds the dialog.
                    deleteAccountErrorDialogRef.element = deleteAccountErrorDialog
                    deleteAccountErrorDialog.show()
                }
            }
        }

        DeleteAccountUiState.Loading -> {
            // Shows the loading dialog when Loading enters composition; onDispose dismisses it as
            // soon as the state changes or the page leaves composition.
            DisposableEffect(status) {
                val loadingDialog =
                    GuideDialog.Builder(context as DeleteAccountComposeActivity).create()
                loadingDialog.show()
                onDispose { loadingDialog.dismiss() }
            }
        }

        DeleteAccountUiState.Idle -> {}
    }
    val containerColor = colorResource(ColorResIds.white)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ShopmoreAppBar(stringResource(StringResources.delete_account)) {
                // From operate, back pops to warning; from warning, it ends the activity.
                onBackNavigate(navController, context)
            }
        },
        containerColor = containerColor,
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // Warning is the start route; only the warning screen gets the navController, and the
            // operate screen gets the shared view model instead.
            NavHost(navController = navController, startDestination = "warning") {
                animatedComposable("warning") {
                    DeleteAccountScreens().DeleteAccountWarningScreen(navController)
                }
                animatedComposable("operate") {
                    DeleteAccountScreens().DeleteAccountOperateScreen(viewModel)
                }
            }
        }
    }
}

/**
 * A false popBackStack (nothing popped) also ends in finish(); the safe cast turns a non-activity
 * context into a no-op.
 */
private fun onBackNavigate(navController: NavHostController, context: Context) {
    // When only the start route remains, back closes the activity instead of popping it.
    if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
        val activity = context as? DeleteAccountComposeActivity
        activity?.finish()
    }
}


private fun onDismissDialog(ref: Ref.ObjectRef<StatusAlertDialog>, view: View) {
    ref.element?.dismiss()
}

private fun onGuideClick(context: Context, view: View) {
    val newIntent = Intent(context, GuideActivity::class.java)
    // CLEAR_TASK with NEW_TASK removes this task's activities, so back from the guide cannot
    // return to the delete-account screens.
    newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    (context as DeleteAccountComposeActivity).startActivity(newIntent)
}

@Preview
@Composable
private fun BasePagePreview() {
    BasePage()
}
