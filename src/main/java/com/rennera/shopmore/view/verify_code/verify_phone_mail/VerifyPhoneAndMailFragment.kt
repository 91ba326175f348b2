/*
 * Drives a screen where the user types a four-character verification code for a phone number or
 * email address. The code goes to the view model, and the screen reacts to the states the view
 * model emits. Each of four EditText boxes mirrors its text into a matching TextView. Text and key
 * listeners move focus forward and back between the boxes. The code that gets sent is built from
 * those TextViews. The verify button's click listener is replaced as states arrive, switching it
 * between send, resend and retry, and being blanked while a send is pending.
 */
package com.rennera.shopmore.view.verify_code.verify_phone_mail

import brivevex.model.AccountType
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.res.StringResources
import app.ui.binding.VerifyPhoneMailBinding
import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.dialog.StatusAlertDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@StabilityInferred(parameters = 0)
class VerifyPhoneAndMailFragment : Fragment() {
    private var _binding: VerifyPhoneMailBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, which is why the delayed focus
     * call checks _binding first.
     */
    private val viewBinding get() = _binding!!

    private val viewModel: VerifyPhoneMailViewModel by viewModel()

    /**
     * The box that last took focus, so that tapping the edit area can give focus and the keyboard
     * back to that box.
     */
    var currentFocusEdit: EditText? = null
    /**
     * Parallel to textViewList: index i in one list must match index i in the other, because the
     * text watchers and verifyCode rely on that pairing.
     */
    val editTextList = arrayListOf<EditText>()
    val textViewList = arrayListOf<TextView>()
    private var type = AccountType.UNDEFINE
    private var value = ""

    companion object {
        internal const val TYPE = "type"
        internal const val VALUE = "value"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VerifyPhoneMailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            it.title = getString(StringResources.verify_phone_number)
        }
        val typeArg = arguments?.getString(TYPE) ?: ""
        // Any argument other than "mail", including a missing one that falls back to "", is
        // treated as MOBILE.
        type = if (typeArg == "mail"){
            AccountType.EMAIL
        } else {
            AccountType.MOBILE
        }
        // Passed with both the verify request and the resend request.
        value = arguments?.getString(VALUE) ?: ""
        viewBinding.tvVerifyAccount.text = value

        if (type == AccountType.EMAIL) {
            viewBinding.tvEmailHint.visibility = View.VISIBLE
        }

        currentFocusEdit = viewBinding.editVerifyCode1
        // Waits 1000 ms before focusing; the view can be destroyed in that time, hence the
        // _binding check before touching views.
        viewBinding.editVerifyCode1.postDelayed({
            if (_binding != null) requestFirstCodeFocus()
        }, 1000)
        // Both lists must be filled before the listener setup calls below, since those calls
        // iterate them.
        editTextList.apply {
            add(viewBinding.editVerifyCode1)
            add(viewBinding.editVerifyCode2)
            add(viewBinding.editVerifyCode3)
            add(viewBinding.editVerifyCode4)
        }
        textViewList.apply {
            add(viewBinding.tvVerifyCode1)
            add(viewBinding.tvVerifyCode2)
            add(viewBinding.tvVerifyCode3)
            add(viewBinding.tvVerifyCode4)
        }
        viewBinding.editArea.setOnClickListener {
            onCurrentFocusClick()
        }
        setEditTextOnKeyListener()
        setEditTextListener()
        viewBinding.btnVerify.setOnClickListener {
            onSendCodeClick()
        }
        collectState()
    }

    private fun collectState() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and
        // viewBinding is never read while it is null.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                when(uiState) {
                    is VerifyPhoneMailState.Account -> {
                        viewBinding.tvVerifyAccount.text = uiState.account
                    }
                    is VerifyPhoneMailState.CountDownTime -> {
                        countDown(uiState)
                    }
                    is VerifyPhoneMailState.Idle -> {

                    }
                    is VerifyPhoneMailState.Logout -> {
                        GuideDialog.Builder(requireActivity()).create().show()
                    }
                    is VerifyPhoneMailState.ResendVerifyCodeState -> {
                        resendVerifyCode(uiState)
                    }
                    is VerifyPhoneMailState.SendVerifyCodeState -> {
                        sendVerifyCode(uiState)
                    }
                }
            }
        }
    }

    private fun setEditTextListener() {
        editTextList.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Keeps the display TextView in step with its box; clearing a box also clears
                    // its TextView.
                    textViewList[index].text = s
                }

                override fun afterTextChanged(s: Editable?) {
                    // After one character in box 0, 1 or 2, focus moves on; for example, typing
                    // into index 1 moves focus to index 2, while the last box (index 3) keeps
                    // focus.
                    if (s?.length == 1 && index <3) {
                        editTextList[index + 1].requestFocus()
                        currentFocusEdit = editTextList[index + 1]
                    }
                }

            })
        }
    }

    // Delete on an empty box moves focus back to the previous box and clears it
    private fun setEditTextOnKeyListener() {
        editTextList.forEachIndexed { index, editText ->
            editText.setOnKeyListener { _, keyCode, event ->
                if(event.action == KeyEvent.ACTION_DOWN) {
                    when(keyCode){
                        KeyEvent.KEYCODE_DEL -> {
                            // Delete on the empty box at index 2 focuses index 1 and clears it,
                            // and that box's watcher then blanks its TextView. A non-empty box, or
                            // index 0, is left to normal handling.
                            if(editTextList[index].text.isEmpty() && index > 0) {
                                editTextList[index - 1].apply {
                                    requestFocus()
                                    text.clear()
                                }
                                currentFocusEdit = editTextList[index - 1]
                            }
                        }
                        else -> {
                        }
                    }
                }
                // The event is never consumed, so the EditText still performs its own deletion.
                return@setOnKeyListener false
            }
        }
    }

    private fun showKeyboard(text: EditText) {
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun requestFirstCodeFocus() {
        viewBinding.editVerifyCode1.requestFocus()
        showKeyboard(viewBinding.editVerifyCode1)
    }

    private fun onCurrentFocusClick() {
        currentFocusEdit?.let {
            it.requestFocus()
            showKeyboard(it)
        }
    }

    private fun onSendCodeClick() {
        verifyCode()
        // Further taps do nothing until a result sets a new listener
        viewBinding.btnVerify.setOnClickListener {
        }
    }

    private fun onVerifyRetryClick() {
        verifyCode()
    }

    private fun onResendCountdownClick() {
        viewModel.resendVerifyCode(type, value)
    }

    private fun verifyCode() {
        // Concatenates the mirrored texts in box order; boxes "1", "2", "" and "4" give "124",
        // because an empty box adds nothing.
        val code: String = textViewList.joinToString("") { it.text }
        viewModel.sendVerifyCode(value, code)
    }

    fun countDown(uiState: VerifyPhoneMailState.CountDownTime) {
        val countDown = uiState.countDown
        // The countdown text is placed into the localized template, and the yellow span covers its
        // first occurrence. If it appears at index 10 and is "45", the span covers 10 to 12.
        val content = String.format(getString(StringResources.verify_code_invalid), countDown)
        val spannable = SpannableString(content)
        val countDownIndex = content.indexOf(countDown)
        spannable.setSpan(ForegroundColorSpan(Color.YELLOW), countDownIndex, countDownIndex + countDown.length, 0)
        viewBinding.tvCountDown.text = spannable
        // Once resend is allowed, the highlighted countdown is replaced by plain text and the
        // button is rewired to request a new code.
        if (uiState.isResendButtonEnable) {
            viewBinding.tvCountDown.text = (getString(StringResources.verify_code_is_invalid))
            viewBinding.btnVerify.setText(StringResources.verify_code_resend)
            viewBinding.btnVerify.setOnClickListener {
                onResendCountdownClick()
            }
        }
    }

    /**
     * On success the button goes back to verifying the typed code. On failure only a toast is
     * shown and the resend listener stays in place.
     */
    fun resendVerifyCode(uiState: VerifyPhoneMailState.ResendVerifyCodeState) {
        if (uiState.isSuccess){
            viewBinding.btnVerify.setText(StringResources.verify_code_valid)
            viewBinding.btnVerify.setOnClickListener {
                onVerifyRetryClick()
            }
        } else {
            Toast.makeText(requireActivity(), StringResources.verify_code_send_fail, Toast.LENGTH_LONG).show()
        }
    }

    fun sendVerifyCode(uiState: VerifyPhoneMailState.SendVerifyCodeState) {
        // Restores the send listener that onSendCodeClick blanked, so the user can submit again
        // after a failed attempt.
        viewBinding.btnVerify.setOnClickListener {
            onSendCodeClick()
        }
        if (uiState.isSuccess) {
            // Declared before the dialog exists so the positive-button lambda can capture it; it
            // is assigned just before show(), which closes the dialog and the hosting activity.
            var dialog: StatusAlertDialog? = null
            val alertDialog = StatusAlertDialog.Builder(requireActivity())
                .setIsCancelable(false)
                .showNegativeButton(false)
                .setContent(getString(StringResources.verify_code_success))
                .setDialogType(StatusAlertDialog.DialogType.SUCCESS)
                .setPositiveButton(getString(StringResources.ok)) {
                    dialog?.dismiss()
                    requireActivity().finish()
                }.create()
            dialog = alertDialog
            alertDialog.show()
        } else {
            // The failure dialog is built with no buttons and without setIsCancelable(false).
            StatusAlertDialog.Builder(requireActivity())
                .showNegativeButton(false)
                .setDialogType(StatusAlertDialog.DialogType.ERROR)
                .setContent(getString(StringResources.verify_code_fail))
                .showButton(false)
                .create()
                .show()
        }
    }
}
