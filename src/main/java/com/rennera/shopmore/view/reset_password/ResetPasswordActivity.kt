/*
 * Checks a new password and its confirmation, sends both with a token from the launching intent to
 * the view model, and reacts to the states the view model emits. onCreate wires the toolbar, the
 * eye toggles and the confirm button, then starts collecting state. A confirm click runs local
 * checks and either calls resetPassword or recolours the fields. StateEventCollector turns each
 * emitted state into a dialog, and a successful reset leads to the login screen with the task
 * cleared.
 */
package com.rennera.shopmore.view.reset_password

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.res.ColorResIds
import app.res.StringResources
import app.ui.binding.ResetPasswordBinding
import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.DensityUtils
import com.rennera.shopmore.view.login.LoginActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordActivity : AppCompatActivity() {

    /**
     * Keys that showError uses to pair each checked input with its underline and hint views; a
     * field may appear in the invalid list more than once.
     */
    enum class InputField { NEW_PASSWORD, CONFIRM_NEW_PASSWORD }

    companion object {
        /**
         * Intent extra key under which the launching screen passes the reset token that onCreate
         * reads.
         */
        const val RESET_PASSWORD_TOKEN = "resetPasswordToken"
    }

    /**
     * Each flag holds the state from before the next click: the click passes the old value to
     * AppUtils.showHidePassword and then flips it.
     */
    private var showNewPassword = false
    private var showConfirmNewPassword = false
    private lateinit var viewBinding: ResetPasswordBinding
    /**
     * Koin's viewModel delegate creates this lazily on first access.
     */
    private val viewModel: ResetPasswordViewModel by viewModel()
    private var token = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ResetPasswordBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewBinding.toolBar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Read once here and sent unchanged with every reset request; a missing extra does not
        // stop the screen from opening.
        token = intent.getStringExtra(RESET_PASSWORD_TOKEN) ?: ""

        viewBinding.btnConfirm.setOnClickListener { changePassword() }

        viewBinding.flShowHideNewPassword.setOnClickListener {
            AppUtils.showHidePassword(viewBinding.imgNewPasswordEye, viewBinding.editNewPassword, showNewPassword)
            showNewPassword = !showNewPassword
        }

        viewBinding.flShowHideConfirmNewPassword.setOnClickListener {
            AppUtils.showHidePassword(viewBinding.imgNewPasswordConfirmEye, viewBinding.editConfirmNewPassword, showConfirmNewPassword)
            showConfirmNewPassword = !showConfirmNewPassword
        }

        collectState()
    }

    /**
     * Both inputs must match the pattern and equal each other before the request goes out. For
     * example, "abc123" and "abc124" both pass the pattern but differ, so only
     * CONFIRM_NEW_PASSWORD is flagged, while "abc12" in both fields fails the length rule for
     * both.
     */
    private fun changePassword() {
        // 6 to 12 letters or digits
        val patternResetPassword = Regex("^[a-zA-Z0-9]{6,12}$")
        val invalidFields = mutableListOf<InputField>()
        if (viewBinding.editNewPassword.text.isEmpty() ||
            !patternResetPassword.matches(viewBinding.editNewPassword.text)
        ) {
            invalidFields.add(InputField.NEW_PASSWORD)
        }
        if (viewBinding.editConfirmNewPassword.text.isEmpty() ||
            !patternResetPassword.matches(viewBinding.editConfirmNewPassword.text)
        ) {
            invalidFields.add(InputField.CONFIRM_NEW_PASSWORD)
        }

        // Checked even when both fields pass the pattern, so a mismatch alone blocks the request.
        if (viewBinding.editNewPassword.text.toString() !=
            viewBinding.editConfirmNewPassword.text.toString()
        ) {
            invalidFields.add(InputField.CONFIRM_NEW_PASSWORD)
        }

        if (invalidFields.isEmpty()) {
            viewModel.resetPassword(
                token = token,
                newPassword = viewBinding.editNewPassword.text.toString(),
                confirmNewPassword = viewBinding.editConfirmNewPassword.text.toString()
            )
        } else {
            showError(invalidFields)
        }
    }

    private fun collectState() {
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed but
        // keeps running while the activity is only stopped.
        lifecycleScope.launch {
            viewModel.uiState.collect(StateEventCollector(this@ResetPasswordActivity))
        }
    }

    private fun nextToLoginPage() {
        val intent = Intent(this, LoginActivity::class.java)
        // Clearing the task removes this screen and everything beneath it, so pressing back from
        // login does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Repaints every field, not only the failing ones, so a field that was corrected since the
     * last attempt goes back to the default colour.
     */
    private fun showError(invalidFields: List<InputField>) {
        val defaultColor = getColor(ColorResIds.text_default)
        val dangerColor = getColor(ColorResIds.danger_default)
        val fieldViewsMap = mapOf(
            InputField.NEW_PASSWORD to Pair(
                first = viewBinding.llNewPasswordInput,
                second = viewBinding.tvNewPasswordHint
            ),
            InputField.CONFIRM_NEW_PASSWORD to Pair(
                first = viewBinding.llConfirmNewPasswordInput,
                second = viewBinding.tvConfirmNewPasswordHint
            )
        )
        InputField.entries.forEach { field ->
            fieldViewsMap[field]?.let { fieldViews ->
                val (underline, errorHint) = fieldViews
                val isInvalid = invalidFields.contains(field)
                // The underline background must be a GradientDrawable or this cast throws; its
                // stroke is redrawn 1dp wide in the chosen colour.
                val underlineShape = underline.background as GradientDrawable
                underlineShape.setStroke(
                    DensityUtils.dp2px(this, 1),
                    if (isInvalid) dangerColor else defaultColor
                )
                if (field == InputField.NEW_PASSWORD) {
                    errorHint.setTextColor(ColorStateList.valueOf(if (isInvalid) dangerColor else defaultColor))
                    errorHint.text = getString(StringResources.setting_new_password_error)
                } else {
                    errorHint.setTextColor(ColorStateList.valueOf(if (isInvalid) dangerColor else defaultColor))
                    // A mismatch takes priority in the hint text. "abc!23" typed twice gets the
                    // should-be-input text, while "abc123" against "abc124" gets the not-same
                    // text.
                    errorHint.text = if (viewBinding.editNewPassword.text.toString() !=
                        viewBinding.editConfirmNewPassword.text.toString()) {
                        getString(StringResources.password_is_not_same)
                    } else {
                        getString(StringResources.confirm_new_password_should_be_input)
                    }
                }
            }
        }
    }

    private class StateEventCollector(
        private val activity: ResetPasswordActivity
    ) : FlowCollector<ResetPasswordUiState> {
        override suspend fun emit(value: ResetPasswordUiState) {
            when (value) {
                ResetPasswordUiState.Idle -> {}
                ResetPasswordUiState.Logout -> GuideDialog.Builder(activity).create().show()
                is ResetPasswordUiState.ResetPasswordStatus -> {
                    // Only the success dialog's positive button navigates to login; the failure
                    // dialog's button has an empty handler.
                    if (value.isSuccess) {
                        StatusAlertDialog.Builder(activity)
                            .showNegativeButton(false)
                            .setDialogType(StatusAlertDialog.DialogType.SUCCESS)
                            .setContent(activity.getString(StringResources.setting_new_password_success))
                            .setPositiveButton { activity.nextToLoginPage() }
                            .create()
                            .show()
                    } else {
                        StatusAlertDialog.Builder(activity)
                            .showNegativeButton(false)
                            .setDialogType(StatusAlertDialog.DialogType.ERROR)
                            .setContent(activity.getString(StringResources.setting_new_password_error))
                            .setPositiveButton { }
                            .create()
                            .show()
                    }
                }
            }
        }
    }
}
