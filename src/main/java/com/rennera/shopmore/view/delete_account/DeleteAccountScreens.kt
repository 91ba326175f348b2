/*
 * Compose screens for account deletion, held in one class with no state of its own. The warning
 * screen lists the consequences, and its button raises a remembered flag that shows a native
 * warning dialog. Confirming that dialog navigates to the "operate" route, where the operate
 * screen collects the current password and hands it to the view model's deleteAccount. The screens
 * own all state (dialog flag, password text, visibility toggle) through remember, and pass it down
 * as values and callbacks to the stateless button and password field helpers.
 */
package com.rennera.shopmore.view.delete_account

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.res.ColorResIds
import app.res.Dimens
import app.res.Drawables
import app.res.StringResources
import com.rennera.shopmore.dialog.StatusAlertDialog

/**
 * Composables are member functions here, so callers need an instance of this class to invoke them.
 */
class DeleteAccountScreens {

    /**
     * Warning step: a title, an indented bullet list and a delete button that only sets a flag;
     * the dialog and the navigation happen in the effect below.
     */
    @Composable
    fun DeleteAccountWarningScreen(navController: NavHostController){
        // Cast to DeleteAccountComposeActivity when the dialog is built, so this screen must be
        // hosted in that activity or the cast throws ClassCastException.
        val context = LocalContext.current
        // Plain remember, not rememberSaveable, so the flag resets to false if this composable
        // leaves composition or the activity is recreated.
        var showDialog = remember { mutableStateOf(false) }

        // When the flag turns false this branch leaves composition and its effect is cancelled;
        // the next true value re-enters it and launches the effect again, so each press shows a
        // dialog only if a listener has reset the flag.
        if (showDialog.value) {
            // Resolved here because stringResource is composable and cannot be called inside the
            // LaunchedEffect coroutine.
            val warning = stringResource(StringResources.delete_account_dialog_warning)
            // Shown once each time the flag turns true, not again on every recomposition.
            LaunchedEffect(Unit) {
                // Declared before the builder so the negative-button lambda can capture it; it is
                // assigned by create() before any click can run that lambda.
                var dialog: StatusAlertDialog? = null
                dialog = StatusAlertDialog.Builder(context as DeleteAccountComposeActivity)
                    .setDialogType(StatusAlertDialog.DialogType.WARNING)
                    .setContent(warning)
                    .setPositiveButton {
                        // Reset before navigating so that a later press flips false to true and
                        // shows the dialog again.
                        showDialog.value = false
                        // Moves to the destination registered under the route "operate" on this
                        // controller.
                        navController.navigate("operate")
                    }
                    .setOnDismissListener {
                        // Covers every other way the dialog closes, so the flag never stays true
                        // after the dialog is gone.
                        showDialog.value = false
                    }
                    // dismissing also resets the state through the dismiss listener
                    .setNegativeButton { dialog?.dismiss() }
                    .create()
                dialog?.show()
            }
        }

        Column(
            modifier = Modifier
                .padding(dimensionResource(id = Dimens.dp_16))
        ) {
            Text(
                text = stringResource(StringResources.delete_account_attention),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = colorResource(id = ColorResIds.text_red),
                fontSize = 17.sp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = Dimens.dp_30)))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A fixed 20dp spacer indents the whole bullet list from the title.
                Spacer(modifier = Modifier.width(dimensionResource(id = Dimens.dp_20)))
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Bullet and text are separate Texts in a Row, so a long line wraps under its
                    // own text and not under the bullet.
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                        Text(text = "• ")
                        Text(text = stringResource(StringResources.delete_account_waring_1))
                    }
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                        Text(text = "• ")
                        Text(text = stringResource(StringResources.delete_account_waring_2))
                    }
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                        // Only the third bullet glyph takes the text_400 color; the other two use
                        // the default text color.
                        Text(text = "• ", color = colorResource(id = ColorResIds.text_400))
                        Text(text = stringResource(StringResources.delete_account_waring_3))
                    }
                }
            }

            // delete account part
            DeleteAccountButton( stringResource(StringResources.delete_account) ){ showDialog.value = true }
        }
    }

    /**
     * Final step: repeats the warning, then collects the current password and submits it through
     * the view model.
     */
    @Composable
    fun DeleteAccountOperateScreen(viewModel: DeleteAccountViewModel){

        Column(
            modifier = Modifier.padding(dimensionResource(id = Dimens.dp_32)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start ) {

            Text(
                text = stringResource(StringResources.delete_account_waring_1),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = ColorResIds.primary_default),
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(StringResources.delete_account_password_waring_2),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = ColorResIds.primary_default),
                textAlign = TextAlign.Center
            )

            Row(modifier = Modifier.padding(top = dimensionResource(id = Dimens.dp_30)), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The content description is a fixed literal, not a string resource.
                Image(painter = painterResource(id = Drawables.ic_primary_lock), contentDescription = "lock")
                Text(text = stringResource(id = StringResources.current_password))
            }

            // Both states live here, so BorderlessPasswordField stays stateless; they are lost
            // when this screen leaves composition.
            val password = remember { mutableStateOf("") }
            val openEyes = remember { mutableStateOf(false) }

            BorderlessPasswordField(
                value = password.value,
                onValueChange = { password.value = it },
                isPasswordVisible = openEyes.value,
                onTogglePasswordVisibility = { openEyes.value = !openEyes.value }
            )

            // Sends the password as it stands at click time; nothing here checks it, so an empty
            // string is passed to deleteAccount unchanged.
            DeleteAccountButton( stringResource(StringResources.delete_accept) ) {viewModel.deleteAccount(password.value)}
        }
    }

    /**
     * Used by both screens: full width, 60dp top padding, transparent fill, with red border and
     * red text.
     */
    @Composable
    fun DeleteAccountButton(text: String, onClick: () -> Unit){
        val modifier = Modifier
            .fillMaxWidth()
            .padding(top = 60.dp)
        val color = Color.Transparent
        val border = BorderStroke(1.dp, colorResource(id = ColorResIds.text_red))
        OutlinedButton(
            onClick = onClick ,
            modifier = modifier,
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = colorResource(id = ColorResIds.text_red),containerColor = color ),
            border = border
        ) {
            Text(text = text, fontSize = 15.sp)
        }

    }

    /**
     * Stateless field whose caller owns the text and the visibility flag. It draws its own 1dp
     * gray rounded outline and white background around an undecorated BasicTextField, with an eye
     * toggle at the end.
     */
    @Composable
    fun BorderlessPasswordField(
        value: String,
        onValueChange: (String) -> Unit,
        isPasswordVisible: Boolean,
        onTogglePasswordVisibility: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier
                .height(40.dp)
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(4.dp))
                .border(1.dp, Color.Gray, RoundedCornerShape(4.dp))
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // text field
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterStart
            ) {
                // The visual transformation only masks what is displayed; value and onValueChange
                // always carry the real characters.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalTextStyle.current.copy(
                        color = Color.Black,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    ),
                    singleLine = true,
                    visualTransformation = if (isPasswordVisible)
                        VisualTransformation.None
                    else
                        PasswordVisualTransformation(),
                    cursorBrush = SolidColor(Color.Black),
                )
            }

            // password hide show button
            IconButton(onClick = onTogglePasswordVisibility) {
                // Shows the open-eye drawable while the text is visible. Tint Unspecified keeps
                // the drawable's own colors, and the null description gives the button no
                // accessibility label.
                Icon(
                    painter = painterResource(id = if (isPasswordVisible) Drawables.ic_gray_eye_open else Drawables.ic_gray_eye_close),
                    contentDescription = null,
                    modifier = Modifier.size(17.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }

}
