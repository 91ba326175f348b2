/*
 * Drives the screen where the user enters a four-digit verification code after registering.
 * onCreate reads the registration data and any third-party login details from the intent and
 * passes them to the view model. A hidden input field receives the typed digits and copies them
 * into four display boxes. The Verify button sends those digits to the view model. collectState
 * turns the view model's states into screen updates: the account label, the countdown text,
 * re-enabling Resend, and dialogs whose buttons restart MainPageActivity on a chosen page.
 */
package com.rennera.shopmore.view.verify_code

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.res.StringResources
import app.ui.binding.VerifyCodeBinding
import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.BundleExtras
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore_api.data.Regist
import com.rennera.third_party_login.LoginProvider
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyCodeActivity : AppCompatActivity() {
    companion object {
        /**
         * Extra key used on API levels below 33 to read the Regist parcelable from the intent.
         */
        const val registerData = "registerData"
    }

    private val viewModel: VerifyCodeViewModel by viewModel()
    lateinit var viewBinding: VerifyCodeBinding
    /**
     * Per-digit input boxes used by the DigitWatcher and delete-key handlers, where position i
     * matches textViewList[i].
     */
    val editTextList = mutableListOf<EditText>()
    val textViewList = mutableListOf<TextView>()
    /**
     * Tracks which input currently has focus; the digit handlers update it as focus moves between
     * boxes.
     */
    var currentFocusEdit: EditText? = null
    /**
     * Holds the most recently built dialog; each new dialog replaces the reference without
     * dismissing the earlier one.
     */
    var dialog: StatusAlertDialog? = null

    /**
     * Collects uiState in lifecycleScope, so collection stops when the activity is destroyed.
     * Handlers write to viewBinding, so this must run only after viewBinding is assigned, which is
     * why onCreate calls it last.
     */
    private fun collectState() {
        lifecycleScope.launch {
            viewModel.uiState.collect {
                when (it) {
                    is VerifyCodeState.ViewState -> {
                        val loading = it.isLoading
                        if (it.shouldShowDialog) {
                            createDialogAndShow(it.name)
                        }
                    }

                    is VerifyCodeState.Account -> {
                        viewBinding.tvVerifyAccount.text = it.account
                    }

                    is VerifyCodeState.CountDownTime -> {
                        // countDown is used as text here, so it is inserted into the message and
                        // then looked up again to find where to colour it.
                        val countDown = it.countDown
                        val fullText = String.format(
                            getString(StringResources.verify_code_invalid),
                            countDown
                        )
                        // Highlight the remaining time inside the message
                        val spannableContent = SpannableString(fullText)
                        // indexOf returns the first match, so the span covers the first place the
                        // countdown text appears. For example, with countDown "59" at offset 10,
                        // characters 10 to 12 (end exclusive) turn yellow.
                        val index = fullText.indexOf(countDown)
                        spannableContent.setSpan(
                            ForegroundColorSpan(Color.YELLOW), index, index + countDown.length,

                            0
                        )

                        viewBinding.tvCountDown.text = spannableContent
                        // This only ever enables Resend. The Resend click handler disables it, and
                        // it stays disabled until a later state sets this flag.
                        if (it.isResendButtonEnable) {
                            viewBinding.btnResend.isEnabled = true
                        }
                    }

                    is VerifyCodeState.Fail -> {
                        // Shows the failure message with one button that restarts the main page on
                        // MemberCenterPage.
                        dialog = StatusAlertDialog.Builder(this@VerifyCodeActivity)
                            .setDialogType(StatusAlertDialog.DialogType.MESSAGE)
                            .setContent(it.msg)
                            .setPositiveButton(
                                resources.getString(StringResources.verify_code_dialog_pos),
                                listener = {
                                    nextToMainPage("MemberCenterPage")
                                }
                            )
                            .create()
                        dialog?.show()
                    }

                    is VerifyCodeState.Empty -> {

                    }

                    is VerifyCodeState.Logout -> {
                        GuideDialog.Builder(this@VerifyCodeActivity).create().show()
                    }
                }
            }
        }
    }

    /**
     * Announces a successful registration using the given name. The negative button opens the
     * TrackingPage tab and the positive button opens MemberCenterPage.
     */
    fun createDialogAndShow(name: String) {
        dialog = StatusAlertDialog.Builder(this@VerifyCodeActivity)
            .setDialogType(StatusAlertDialog.DialogType.WARNING)
            .setContent(getString(StringResources.verify_code_register_success, name))
            .setNegativeButton(
                resources.getString(StringResources.verify_code_dialog_neg),
                listener = {
                    nextToMainPage("TrackingPage")
                }
            )
            .setPositiveButton(
                resources.getString(StringResources.verify_code_dialog_pos),
                listener = {
                    nextToMainPage("MemberCenterPage")
                }
            )
            .create()


        dialog?.show()
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the whole existing task, including this screen, so
     * Back from the main page cannot return here. The target page name travels in the
     * "TargetFragment" extra.
     */
    fun nextToMainPage(targetFragment: String) {
        val intent = Intent(this, MainPageActivity::class.java).apply {
            putExtra("TargetFragment", targetFragment)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = VerifyCodeBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)
        viewBinding.toolBar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // From API 33 the extras are read through BundleExtras. Older versions use the plain
        // getParcelable and getSerializable calls with their keys. Both branches fall back to
        // empty strings and LoginProvider.Undefine when a value is missing.
        if (Build.VERSION.SDK_INT >= 33) {
            val data = intent.extras?.let { BundleExtras.getRegisterData(it) } as Regist?
            val token = intent.extras?.getString("ThirdPartyToken") ?: ""
            val thirdPartyType =
                intent.extras?.let { BundleExtras.getThirdPartyType(it) } as LoginProvider? ?: LoginProvider.Undefine
            val fbId = intent.extras?.getString("ThirdPartyFBId") ?: ""
            val name = intent.extras?.getString("ThirdPartyFBName") ?: ""
            // If no Regist data arrives, setUp is never called and the view model receives none of
            // the extras.
            data?.let {
                viewModel.setUp(data, thirdPartyType, token, fbId, name)

            }
        } else {
            val data = intent.extras?.getParcelable<Regist>(registerData)
            val token = intent.extras?.getString("ThirdPartyToken") ?: ""
            val fbId = intent.extras?.getString("ThirdPartyFBId") ?: ""
            val name = intent.extras?.getString("ThirdPartyFBName") ?: ""
            val thirdPartyType =
                intent.extras?.getSerializable("ThirdPartyType") as LoginProvider? ?: LoginProvider.Undefine
            data?.let {
                viewModel.setUp(data, thirdPartyType, token, fbId, name)

            }
        }
        // showSoftInput only works on a focused view that is attached to a window, which is not
        // yet true during onCreate. The one-second post delays the focus request and the keyboard
        // until the layout is on screen.
        viewBinding.editVerifyCode.postDelayed({
            viewBinding.editVerifyCode.requestFocus()
            showKeyboard(viewBinding.editVerifyCode)
        }, 1000)
        viewBinding.editVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Re-renders all four boxes from the whole text on every change, so deletions clear
            // boxes too. For input "12", boxes one and two show "1" and "2" and boxes three and
            // four are cleared. Characters beyond the fourth are not displayed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirror each typed character into its own digit box
                listOf(
                    viewBinding.tvVerifyCode1,
                    viewBinding.tvVerifyCode2,
                    viewBinding.tvVerifyCode3,
                    viewBinding.tvVerifyCode4
                ).forEachIndexed { index, textView ->
                    textView.text = s?.getOrNull(index)?.toString() ?: ""
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


        // The order of textViewList sets the order in which the digits are joined when the code is
        // sent.
        textViewList.add(viewBinding.tvVerifyCode1)
        textViewList.add(viewBinding.tvVerifyCode2)
        textViewList.add(viewBinding.tvVerifyCode3)
        textViewList.add(viewBinding.tvVerifyCode4)
        currentFocusEdit = viewBinding.editVerifyCode
        // Tapping the digit area brings focus back to the hidden field and reopens the keyboard,
        // since the boxes themselves only display text.
        viewBinding.editArea.setOnClickListener {
            viewBinding.editVerifyCode.requestFocus()
            showKeyboard(viewBinding.editVerifyCode)
        }
        setEditTextOnKeyListener()
        setEditTextListener()


        viewBinding.btnVerify.setOnClickListener {
            // Joins the boxes in order, so empty boxes just shorten the result. With "1", "2", "",
            // "" the code sent is "12".
            val currentCode = textViewList.joinToString("") {
                it.text
            }
            viewModel.sendVerifyCode(currentCode)
        }

        viewBinding.btnResend.setOnClickListener {
            // Disabled right away so repeated taps cannot send several resend requests before the
            // next countdown state re-enables it.
            viewBinding.btnResend.isEnabled = false
            viewModel.resendVerifyCode()
        }

        collectState()
    }

    /**
     * Copies box index's text into the matching display view and, once the box holds one
     * character, moves focus to the next box. The index < 3 check stops the move at the fourth
     * box.
     */
    private inner class DigitWatcher(private val index: Int) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            textViewList[index].setText(s)
        }

        override fun afterTextChanged(s: Editable?) {
            if (s?.length == 1) {
                if (index < 3) {
                    editTextList[index + 1].requestFocus()
                    currentFocusEdit = editTextList[index + 1]
                }
            }
        }
    }

    private fun setEditTextListener() = editTextList.indices.forEach { index ->
        editTextList[index].addTextChangedListener(DigitWatcher(index))
    }

    /**
     * Runs on key-down of Delete only. It acts only when the current box is already empty, so the
     * first Delete clears the box's own character and the next one moves back.
     */
    private fun setEditTextOnKeyListener() = editTextList.indices.forEach { index ->
        editTextList[index].setOnKeyListener { view, keyCode, keyEvent ->
            // On delete in an empty box, move back to the previous one and clear it
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                val focusedEditText = editTextList[index]
                if (focusedEditText.text.isEmpty() && index > 0) {
                    val previousIndex = index - 1
                    editTextList[previousIndex].requestFocus()
                    editTextList[previousIndex].text.clear()
                    currentFocusEdit = editTextList[previousIndex]
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still performs its
            // normal deletion.
            return@setOnKeyListener false
        }
    }

    private fun showKeyboard(text: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT marks the request as not explicitly asked for by the user, so the input
        // method may choose not to show.
        imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
    }

}
