/*
 * Drives a registration screen: each of five input fields gets a text watcher that re-verifies it
 * and then asks the view model to recompute readiness, and the collected uiState enables the
 * register button, shows API errors, marks an existing account or forwards to VerifyCodeActivity.
 * The Google, Facebook, Line and OpenPoint buttons each obtain a token or id and hand it to
 * viewModel.setThirdPartyRegister, and all but OpenPoint prefill the name field. The view model
 * copies those values into the bundle sent onward. RegisterInputValidator is process-wide state,
 * cleared in onCreate before any watcher is attached, and the register button checks it before
 * calling viewModel.register.
 */
package com.rennera.shopmore.view.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.res.ColorResIds
import app.res.StringResources
import app.ui.binding.RegisterBinding
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.RegisterInputValidator
import com.rennera.shopmore.view.OpenPointLoginWebViewActivity
import com.rennera.shopmore.view.login.LoginActivity
import com.rennera.shopmore.view.verify_code.VerifyCodeActivity
import com.rennera.shopmore_api.data.Regist
import com.rennera.shopmore_datastore.PreferencesRepository
import com.rennera.third_party_login.FacebookLoginHelper
import com.rennera.third_party_login.GoogleLoginHelper
import com.rennera.third_party_login.LineLoginHelper
import com.rennera.third_party_login.LoginProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterActivity : AppCompatActivity() {
    /**
     * These strings are the bundle keys nextToVerifyCodePage writes, so the receiving screen has
     * to read them with the same constants.
     */
    companion object {
        const val THIRD_PARTY_FB_NAME = "ThirdPartyFBName"
        const val THIRD_PARTY_FB_ID = "ThirdPartyFBId"
        const val THIRD_PARTY_TOKEN = "ThirdPartyToken"
        const val THIRD_PARTY_TYPE = "ThirdPartyType"
    }

    private lateinit var viewBinding: RegisterBinding
    private val viewModel: RegisterViewModel by viewModel()
    /**
     * Each Google tap replaces this with a new helper, and the token callback reads the display
     * name from whichever helper is current.
     */
    var googleLogin: GoogleLoginHelper? = null
    private var facebookLogin: FacebookLoginHelper? = null
    private var lineLogin: LineLoginHelper? = null
    /**
     * Holds the running OpenPoint lookup so that taps made while it is still active are ignored.
     */
    private var opMemberJob: Job? = null

    /**
     * A separate watcher is built for each field, and the captured type selects which inputs
     * onTextChanged re-verifies.
     */
    private fun getTextWatcher(type: RegisterField): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (type) {
                RegisterField.NAME -> {
                    viewBinding.nameInput.inputVerify()
                }

                RegisterField.ACCOUNT -> {
                    viewBinding.accountInput.inputVerify()
                }

                RegisterField.PASSWORD -> {
                    // start is the offset where the edit began, not the text length. Typing the
                    // seventh character at the end gives start 6, so the confirm field is also
                    // re-verified if it already has text. Any edit before offset 6 re-verifies
                    // only the password field.
                    if (start >= 6) {
                        viewBinding.passwordInput.inputVerify()
                        if (viewBinding.passwordCheckInput.inputText.isNotEmpty()) {
                            viewBinding.passwordCheckInput.inputVerify()
                        }
                    }
                    if (start < 6) {
                        viewBinding.passwordInput.inputVerify()
                    }
                }

                // Editing the confirm field re-verifies both password inputs, so both show a
                // current match state.
                RegisterField.PASSWORD_CHECK -> {
                    viewBinding.passwordInput.inputVerify()
                    viewBinding.passwordCheckInput.inputVerify()
                }

                RegisterField.INVITE_CODE -> {
                    viewBinding.inviteCodeInput.inputVerify()
                }

                RegisterField.LOGIN_ACCOUNT_INPUT -> {
                    //do NOTHING
                }
            }
            // This runs after every change in any field, LOGIN_ACCOUNT_INPUT included, so the
            // button state follows each keystroke.
            viewModel.checkIsReadyToRegister()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * lineLogin is assigned in the Line click listener before this launcher starts. A null or
     * empty token leaves the registration state and the name field unchanged.
     */
    private val lineResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            lineLogin?.handleSignInResult(result) { token, lineUserName ->
                if (!token.isNullOrEmpty()) {
                    viewModel.setThirdPartyRegister(LoginProvider.Line, token)
                    StatusAlertDialog.Builder(this)
                        .setDialogType(StatusAlertDialog.DialogType.MESSAGE)
                        .setContent("已綁定Line帳號，繼續完成註冊")
                        .create()
                        .show()
                    // A missing Line user name clears the name field rather than leaving the old
                    // text.
                    viewBinding.nameInput.inputText = lineUserName ?: ""
                }
            }
        }

    /**
     * The collector runs in lifecycleScope, so it stops when the activity is destroyed, and
     * onCreate starts it only after every view is set up.
     */
    private fun collectState() {
        lifecycleScope.launch {
            viewModel.uiState.collect {
                when (it) {
                    RegisterState.RegisterIdle -> {

                    }

                    is RegisterState.ViewState -> {
                        viewBinding.btnRegister.isEnabled = it.isRegisterBtnEnable
                    }

                    is RegisterState.ApiState -> {
                        if (it.isApiSuccess) {
                            nextToVerifyCodePage(it.regist)
                        } else {
                            // After a failed call, readiness is recomputed before the warning
                            // appears, so the button state matches the current inputs again.
                            viewModel.checkIsReadyToRegister()
                            StatusAlertDialog.Builder(this@RegisterActivity)
                                .setDialogType(StatusAlertDialog.DialogType.WARNING)
                                .setContent(it.error)
                                .showNegativeButton(false)
                                .setPositiveButton("OK") {
                                }
                                .create()
                                .show()
                        }
                    }

                    is RegisterState.IsAccountExist -> {
                        // The account input receives the existence flag and shows its own state
                        // for it.
                        viewBinding.accountInput.checkAccountIsExist(it.isAccountExist)
                    }
                }
            }
        }
    }

    /**
     * The ranges 7–11 and 12–19 are character offsets into the string resource with exclusive
     * ends. If that text changes, the links fall on other characters, and text shorter than 19
     * characters makes setSpan throw.
     */
    private fun getTermsSpanText(): SpannableString {
        val termsText = getString(StringResources.register_terms_check)
        val termsSpanText = SpannableString(termsText)
        toRed(termsSpanText, 7, 11)
        underline(termsSpanText, 7, 11)
        hyperlink(termsSpanText, 7, 11) {
            AppUtils.openCommonWebView(
                this, "https://portal.example/TermsOfUse",
                "服務條款"
            )
        }
        toRed(termsSpanText, 12, 19)
        underline(termsSpanText, 12, 19)
        hyperlink(termsSpanText, 12, 19) {
            AppUtils.openCommonWebView(
                this, "https://portal.example/Privacy",
                "隱私權保護政策"
            )
        }
        return termsSpanText
    }

    /**
     * The ClickableSpan only gets taps because onCreate sets LinkMovementMethod on cbTerms.
     * updateDrawState forces the danger colour and turns off the default link underline.
     */
    private fun hyperlink(text: SpannableString, start: Int, end: Int, onClickAction: () -> Unit) {
        val hyperlinkSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickAction()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getColor(ColorResIds.danger_default)
                ds.isUnderlineText = false
            }
        }
        text.setSpan(hyperlinkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The registration result goes under the literal key registerData. The third-party values are
     * whatever setThirdPartyRegister last stored in the view model.
     */
    fun nextToVerifyCodePage(apiData: Regist) {
        val bundle = Bundle()
        bundle.putParcelable("registerData", apiData)
        bundle.putString(THIRD_PARTY_TOKEN, viewModel.thirdPartyToken)
        bundle.putSerializable(THIRD_PARTY_TYPE, viewModel.thirdPartyType)
        bundle.putString(THIRD_PARTY_FB_ID, viewModel.facebookId)
        bundle.putString(THIRD_PARTY_FB_NAME, viewModel.facebookName)

        val intent = Intent(this, VerifyCodeActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Input types are set before the watchers are attached, and each field gets its own watcher
     * instance.
     */
    private fun setInputView() {
        viewBinding.nameInput.setInputType(RegisterField.NAME)
        viewBinding.accountInput.setInputType(RegisterField.ACCOUNT)
        viewBinding.passwordInput.setInputType(RegisterField.PASSWORD)
        viewBinding.passwordCheckInput.setInputType(RegisterField.PASSWORD_CHECK)
        viewBinding.inviteCodeInput.setInputType(RegisterField.INVITE_CODE)

        viewBinding.nameInput.addTextWatcher(getTextWatcher(RegisterField.NAME))
        viewBinding.accountInput.addTextWatcher(getTextWatcher(RegisterField.ACCOUNT))
        viewBinding.passwordInput.addTextWatcher(getTextWatcher(RegisterField.PASSWORD))
        viewBinding.passwordCheckInput.addTextWatcher(getTextWatcher(RegisterField.PASSWORD_CHECK))
        viewBinding.inviteCodeInput.addTextWatcher(getTextWatcher(RegisterField.INVITE_CODE))
    }

    private fun toRed(spanText: SpannableString, startIndex: Int, endIndex: Int) {
        spanText.setSpan(
            ForegroundColorSpan(
                getColor(ColorResIds.danger_default)
            ), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun underline(spanText: SpannableString, startIndex: Int, endIndex: Int) {
        spanText.setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Results other than RESULT_OK are ignored. A missing extra or null data gives an empty uid
     * and isSuccess false, which leads to the toast.
     */
    val opMemberResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val openUid = data?.getStringExtra("OpenUid") ?: ""
                val isSuccess = data?.getBooleanExtra("isSuccess", false) == true

                if (isSuccess) {
                    // On success, openUid is passed as the token even when the extra was absent
                    // and it defaulted to empty.
                    viewModel.setThirdPartyRegister(LoginProvider.OpenPoint, openUid)
                    StatusAlertDialog.Builder(this@RegisterActivity)
                        .setDialogType(StatusAlertDialog.DialogType.MESSAGE)
                        .setContent("已綁定Open Point帳號，繼續完成註冊")
                        .create()
                        .show()
                } else {
                    Toast.makeText(this, "無法取得OpenPoint Token", Toast.LENGTH_LONG).show()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = RegisterBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // The validator is a process-wide object; a new registration starts from no field checked.
        RegisterInputValidator.clearState()
        // The watchers are attached after the validator is cleared, so the first edit validates
        // against the fresh state.
        setInputView()
        viewBinding.toolBar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Without this movement method, taps on the clickable spans in the checkbox label would do
        // nothing.
        viewBinding.cbTerms.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.cbTerms.text = getTermsSpanText()
        // The new checked state is written to the validator before readiness is recomputed, so the
        // check sees it.
        viewBinding.cbTerms.setOnCheckedChangeListener { buttonView, isChecked ->
            RegisterInputValidator.setIsCheckBoxChecked(isChecked)
            viewModel.checkIsReadyToRegister()
        }
        viewBinding.tvHasAccount.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            // finish removes this screen, so going back from login does not return to
            // registration.
            finish()
        }

        viewBinding.widgetThirdPartyLogin.setGoogleLoginOnClickListener {
            // A new helper is made on each tap. The token callback is installed inside the
            // coroutine before startLogin, so it is in place when login begins.
            googleLogin = GoogleLoginHelper(this)
            Log.d("GOOGLE BTN TEST", "")
            lifecycleScope.launch {
                googleLogin?.setTokenCallback { token ->
                    if (!token.isNullOrEmpty()) {
                        viewModel.setThirdPartyRegister(LoginProvider.Google, token)
                        val userDisplayName =
                            googleLogin?.name ?: ""
                        viewBinding.nameInput.inputText =
                            userDisplayName

                        StatusAlertDialog.Builder(this@RegisterActivity)
                            .setDialogType(StatusAlertDialog.DialogType.MESSAGE)
                            .setContent("已綁定Google帳號，繼續完成註冊")
                            .create()
                            .show()
                    }
                }
                googleLogin?.startLogin()
            }
        }
        viewBinding.widgetThirdPartyLogin.setFacebookLoginOnClickListener {
            Log.d("FB BTN TEST", "")
            // Facebook registration passes an empty token and uses the user id as the identifier,
            // with the display name passed by name.
            facebookLogin = FacebookLoginHelper(this)
            facebookLogin?.login()
            facebookLogin?.setUserInfoCallback { fbUserId, fbUserDisplayName ->
                if (!fbUserId.isNullOrEmpty()) {
                    viewModel.setThirdPartyRegister(
                        LoginProvider.FaceBook,
                        "",
                        fbUserId,
                        name = fbUserDisplayName ?: ""
                    )
                    viewBinding.nameInput.inputText =
                        fbUserDisplayName ?: ""

                    // The variable is declared before the dialog is built so that the
                    // positive-button lambda can dismiss the dialog it belongs to.
                    var confirmPopup: StatusAlertDialog? = null
                    val okText = getString(StringResources.ok)
                    confirmPopup =
                        StatusAlertDialog.Builder(this)
                            .setDialogType(StatusAlertDialog.DialogType.WARNING)
                            .showNegativeButton(false)
                            .setPositiveButton(okText) {
                                confirmPopup?.dismiss()
                            }
                            .setContent("已綁定FaceBook，繼續完成註冊")
                            .create()
                    confirmPopup?.show()
                }
            }
        }
        viewBinding.widgetThirdPartyLogin.setLineLoginOnClickListener {
            lineLogin = LineLoginHelper(this)
            Log.d("LINE BTN TEST", "")
            // lineLogin was assigned on the line above, so it is non-null here.
            val signInIntent = lineLogin!!.signInIntent
            lineResultLauncher.launch(signInIntent)
        }
        viewBinding.widgetThirdPartyLogin.setOPMemberLoginOnClickListener {
            if (opMemberJob?.isActive == true) return@setOPMemberLoginOnClickListener
            opMemberJob = lifecycleScope.launch {
                // collect() with no action runs the API flow to completion before the stored URL
                // is read.
                viewModel.getOPWebSiteApi().collect()
                // Only the first URL read from this preference flow is used, so each tap opens
                // the login page once.
                val url = PreferencesRepository(this@RegisterActivity).getOPMemberUrl.first()
                val intent = Intent(this@RegisterActivity, OpenPointLoginWebViewActivity::class.java).apply {
                    putExtra("WEB_VIEW_URL", url)
                }
                opMemberResultLauncher.launch(intent)
            }
        }
        viewBinding.btnRegister.setOnClickListener {
            viewModel.checkIsReadyToRegister()
            // viewModel.register runs only when the validator reports every check passed. The
            // agreement flag comes from cbNotification, while cbTerms reaches the validator
            // through its listener.
            RegisterInputValidator.getRegisterAllCheck { isAllChecked ->
                if (isAllChecked) {
                    viewModel.register(
                        name = viewBinding.nameInput.inputText,
                        account = viewBinding.accountInput.inputText,
                        password = viewBinding.passwordInput.inputText,
                        isAgreeServiceTerm = viewBinding.cbNotification.isChecked,
                        inviteCode = viewBinding.inviteCodeInput.inputText
                    )
                }
            }
        }
        // Collection starts last in onCreate, once all views and listeners it may touch are ready.
        collectState()
    }
}
