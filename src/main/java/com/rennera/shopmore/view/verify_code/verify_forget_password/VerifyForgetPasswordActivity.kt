/*
 * Drives the forgot-password screen where the user types a code that was sent to their account,
 * then moves on to password reset. A single EditText takes the input, and each of its first four
 * characters is mirrored into one of four digit TextViews. The verify button joins those
 * TextViews' text and hands it, with the account from the launching intent, to the view model. The
 * activity collects the view model's uiState, which runs the countdown display, the swap of the
 * button to a resend action, error dialogs, and on success the jump to ResetPasswordActivity with
 * the returned token.
 */
package com.rennera.shopmore.view.verify_code.verify_forget_password

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import app.res.StringResources
import app.ui.binding.VerifyCodeBinding
import brivevex.model.AccountType

import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.BundleExtras
import com.rennera.shopmore.view.reset_password.ResetPasswordActivity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyForgetPasswordActivity : AppCompatActivity() {
    private lateinit var viewBinding: VerifyCodeBinding
    private val viewModel: VerifyForgetPasswordViewModel by viewModel()
    private val editTextList = mutableListOf<EditText>()
    /**
     * Filled in onCreate with the four digit views in display order; verifyCode reads the code
     * back from these views rather than from the EditText.
     */
    private val textViewList = mutableListOf<TextView>()
    /**
     * Stays empty until onCreate reads the account extra, and becomes empty if that extra is
     * absent; it is passed to both the verify and the resend requests.
     */
    var account = ""
    var type = AccountType.UNDEFINE
    private var currentFocusEdit: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = VerifyCodeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.toolBar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Posted to the view's queue so focus and the soft keyboard are requested one second after
        // onCreate rather than during it.
        viewBinding.editVerifyCode.postDelayed({
            viewBinding.editVerifyCode.requestFocus()
            showKeyboard(viewBinding.editVerifyCode)
        }, 1000)

        textViewList.add(viewBinding.tvVerifyCode1)
        textViewList.add(viewBinding.tvVerifyCode2)
        textViewList.add(viewBinding.tvVerifyCode3)
        textViewList.add(viewBinding.tvVerifyCode4)
        // Resending is done by relabelling and rebinding btnVerify in countDown, so this separate
        // button stays hidden.
        viewBinding.btnResend.visibility = View.GONE
        viewBinding.editVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Rewrites all four boxes on every change, and getOrNull turns missing positions into
            // empty text: typing "72" shows "7", "2", "", "". Characters past the fourth are never
            // displayed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.run {
                    listOf(
                        tvVerifyCode1,
                        tvVerifyCode2,
                        tvVerifyCode3,
                        tvVerifyCode4
                    ).forEachIndexed { index, textView ->
                        textView.text = s?.getOrNull(index)?.toString().orEmpty()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        viewBinding.editArea.setOnClickListener {
            viewBinding.editVerifyCode.requestFocus()
            showKeyboard(viewBinding.editVerifyCode)
        }
        account = intent.getStringExtra(FORGET_PASSWORD_ACCOUNT).orEmpty()
        // The as cast accepts null but throws ClassCastException if the extra holds some other
        // type; a missing extra falls back to UNDEFINE. The type is used only for resending.
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleExtras.getForgetPasswordType(intent) as AccountType?
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(FORGET_PASSWORD_TYPE) as AccountType?
        } ?: AccountType.UNDEFINE
        viewBinding.tvVerifyAccount.text = account
        setEditTextOnKeyListener()
        setEditTextListener()
        viewBinding.btnVerify.setOnClickListener { verifyCode() }
        collectState()
    }

    private fun collectState() {
        // lifecycleScope cancels this collection when the activity is destroyed, and it dispatches
        // on the main thread, so the handlers can update views directly.
        lifecycleScope.launch {
            viewModel.uiState.collect(UiStateCollector(this@VerifyForgetPasswordActivity))
        }
    }

    /**
     * Routes each emitted state to the matching activity handler; Initial does nothing.
     */
    private class UiStateCollector(private val activity: VerifyForgetPasswordActivity) :
        FlowCollector<VerifyForgetPasswordState> {
        override suspend fun emit(value: VerifyForgetPasswordState) {
            when (value) {
                VerifyForgetPasswordState.Initial -> {}

                VerifyForgetPasswordState.Logout -> GuideDialog.Builder(activity).create().show()

                is VerifyForgetPasswordState.CountDown -> activity.countDown(value)

                is VerifyForgetPasswordState.SendVerifyCodeState -> activity.sendVerifyCode(value)

                is VerifyForgetPasswordState.ResendVerifyCodeState -> activity.resendVerifyCode(value)
            }
        }
    }

    private fun countDown(state: VerifyForgetPasswordState.CountDown) {
        val countDown = state.countDown
        val stringFormatter = getString(StringResources.verify_code_invalid)
        val countDownText = String.format(
            stringFormatter,
            countDown
        )
        val countDownSpannableString = SpannableString(countDownText)
        // indexOf finds the first match, so the yellow span covers the first place the countdown
        // text appears. For example, "45" starting at index 10 is coloured over 10 until 12.
        val startIndex = countDownText.indexOf(countDown)
        val endIndex = startIndex + countDown.length
        countDownSpannableString.setSpan(
            ForegroundColorSpan(Color.YELLOW),
            startIndex,
            endIndex,
            0
        )
        viewBinding.tvCountDown.text = countDownSpannableString

        // Once resending is allowed, the highlighted countdown just set is replaced by the plain
        // expired message.
        if (state.isResendButtonEnable) {
            viewBinding.tvCountDown.text = getString(StringResources.verify_code_is_invalid)
            viewBinding.btnVerify.setText(StringResources.verify_code_resend)
            // A view keeps only one click listener, so this replaces the verify action until a
            // successful resend puts it back.
            viewBinding.btnVerify.setOnClickListener { viewModel.resendVerifyCode(account, type) }
        }
    }

    private fun sendVerifyCode(state: VerifyForgetPasswordState.SendVerifyCodeState) {
        // Only a successful check leaves this screen; a failure shows an error dialog and keeps
        // the typed code in place for another try.
        if (state.isSuccess) {
            nextToResetPassword(state.token)
        } else {
            val errorText = getString(StringResources.verify_code_fail)
            StatusAlertDialog.Builder(this)
                .showNegativeButton(false)
                .setDialogType(StatusAlertDialog.DialogType.ERROR)
                .setContent(errorText)
                .showButton(false)
                .create()
                .show()
        }
    }

    private fun resendVerifyCode(state: VerifyForgetPasswordState.ResendVerifyCodeState) {
        if (state.isSuccess) {
            viewBinding.btnVerify.setText(StringResources.verify_code_valid)
            // Undoes the rebinding made in countDown, so the same button verifies again; if the
            // resend fails, the button keeps its resend action.
            viewBinding.btnVerify.setOnClickListener { verifyCode() }
        } else {
            Toast.makeText(this, StringResources.verify_code_send_fail, Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun setEditTextOnKeyListener() {
        editTextList.indices.forEach {
            // Backspace on an empty box moves focus to the previous box and clears it
            editTextList[it].setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (editTextList[it].text.isEmpty() && it > 0) {
                        editTextList[it - 1].requestFocus()
                        editTextList[it - 1].text.clear()
                        currentFocusEdit = editTextList[it - 1]
                    }
                }
                false
            }
        }
    }

    private fun setEditTextListener() {
        editTextList.indices.forEach {
            editTextList[it].addTextChangedListener(EditTextWatcher(it, this))
        }
    }

    private class EditTextWatcher(
        private val index: Int,
        private val activity: VerifyForgetPasswordActivity
    ) : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            activity.textViewList[index].text = s
        }

        override fun afterTextChanged(s: Editable?) {
            if ((s?.length == 1) && (index < 3)) {
                activity.editTextList[index + 1].requestFocus()
                activity.currentFocusEdit = activity.editTextList[index + 1]
            }
        }
    }

    private fun showKeyboard(text: EditText) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun verifyCode() {
        // Joins whatever the four boxes hold, so a partly entered code such as "72" is sent as a
        // two-character string; only the account goes with it, not the type.
        viewModel.sendVerifyCode(account, textViewList.joinToString(separator = "") { it.text })
    }

    private fun nextToResetPassword(token: String) {
        val intent = Intent(
            this,
            ResetPasswordActivity::class.java
        )
        // ResetPasswordActivity must read the token back under this same key.
        intent.putExtra("resetPasswordToken", token)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so going back from password reset
        // does not return to code entry.
        finish()
    }

    companion object {
        /**
         * Extra keys that callers must use when starting this activity; the type key is read
         * directly only below Android 13.
         */
        const val FORGET_PASSWORD_ACCOUNT = "forgetPasswordAccount"
        const val FORGET_PASSWORD_TYPE = "forgetPasswordType"
    }
}
