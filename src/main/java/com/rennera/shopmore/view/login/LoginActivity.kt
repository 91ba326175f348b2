/*
 * Signs the user in by account and password, fingerprint, or a Google, Facebook, Line or OpenPoint
 * account, and reacts to the login state the view model publishes. Click handlers and activity
 * results only pass credentials or tokens to LoginViewModel. The outcome comes back as a
 * LoginState on uiState, which collectState turns into dialogs, the fingerprint prompt or
 * navigation. onCreate must build biometricPrompt before the collector can receive
 * FingerPrintOpen, because that branch uses the prompt at once.
 */
package com.rennera.shopmore.view.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import app.res.StringResources
import app.ui.binding.LoginBinding
import brivevex.model.CommunityAccountType
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.BiometricHelper
import com.rennera.shopmore.util.RegisterInputValidator
import com.rennera.shopmore.view.OpenPointLoginWebViewActivity
import com.rennera.shopmore.view.forget_password.ForgetPasswordActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.register.RegisterActivity
import com.rennera.shopmore.view.register.RegisterField
import com.rennera.shopmore_datastore.PreferencesRepository
import com.rennera.third_party_login.FacebookLoginHelper
import com.rennera.third_party_login.GoogleLoginHelper
import com.rennera.third_party_login.LineLoginHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds one helper per third-party provider, created fresh on each button tap, so a result handler
 * only works after its button has been pressed.
 */
class LoginActivity : AppCompatActivity() {
    lateinit var viewBinding: LoginBinding
    private val viewModel: LoginViewModel by viewModel()
    lateinit var fingerPrintManager: BiometricHelper
    lateinit var biometricPrompt: BiometricPrompt

    var googleLogin: GoogleLoginHelper? = null
    private var facebookLogin: FacebookLoginHelper? = null
    private var lineLogin: LineLoginHelper? = null
    /**
     * Tracks the running OpenPoint lookup so repeated taps do not start a second one while it is
     * still active.
     */
    private var opMemberJob: Job? = null

    // ActivityResultLauncher 入口函数
    private val lineResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLineResult(it) }

    internal val opMemberResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { onOpMemberResult(it)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the input widgets are inflated and given their field types.
        RegisterInputValidator.clearState()
        viewBinding = LoginBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        fingerPrintManager = BiometricHelper(this@LoginActivity)

        viewBinding.accountInput.setInputType(RegisterField.LOGIN_ACCOUNT_INPUT)
        viewBinding.passwordInput.setInputType(RegisterField.PASSWORD)
        viewBinding.toolBar.setNavigationOnClickListener(::onNavigateBack)

        viewBinding.widgetThirdPartyLogin.setGoogleLoginOnClickListener(::onGoogleLoginClick)
        viewBinding.widgetThirdPartyLogin.setFacebookLoginOnClickListener(::onFacebookLoginClick)
        viewBinding.widgetThirdPartyLogin.setLineLoginOnClickListener(::onLineLoginClick)
        viewBinding.widgetThirdPartyLogin.setOPMemberLoginOnClickListener(::onOpMemberLoginClick)

        viewBinding.btnLogin.setOnClickListener(::onLoginClick)
        viewBinding.tvForgotPassword.setOnClickListener(::onForgotPasswordClick)


        // The prompt has to exist before collectState starts; otherwise a FingerPrintOpen state
        // would reach the lateinit biometricPrompt before it is assigned.
        createFingerPrintPrompt()
        // Asks the view model whether fingerprint login is enabled; a yes arrives later as
        // LoginState.FingerPrintOpen.
        viewModel.isFingerPrintLoginOpen()

        collectState()
    }

    private fun collectState() {
        // The collector lives in lifecycleScope, so it is cancelled only when the activity is
        // destroyed, not when it stops.
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is LoginState.Idle -> {}
                    is LoginState.FingerPrintOpen -> {
                        viewBinding.imgFingerPrintLogin.visibility = View.VISIBLE
                        viewBinding.imgFingerPrintLogin.setOnClickListener(::onFingerPrintIconClick)
                        // The prompt opens by itself as soon as fingerprint login is reported
                        // open; the icon click listener set just above lets the user open it again
                        // after dismissing it.
                        biometricPrompt.authenticate(fingerPrintManager.promptInfo)
                    }

                    is LoginState.NormalLoginFail -> StatusAlertDialog.Builder(this@LoginActivity)
                        .setDialogType(StatusAlertDialog.DialogType.WARNING)
                        .setContent(state.message)
                        .showButton(false)
                        .create().show()

                    is LoginState.LoginSuccess -> nextToMainPage()
                    is LoginState.ThirdPartyLoginFail -> {
                        // The variable is declared before it is assigned so the positive-button
                        // lambda can refer to the dialog it belongs to.
                        var dialog: StatusAlertDialog? = null
                        dialog = StatusAlertDialog.Builder(this@LoginActivity)
                            .setDialogType(StatusAlertDialog.DialogType.WARNING)
                            .setContent(getString(StringResources.no_binding_third_party_account))
                            .setPositiveButton(getString(StringResources.ok)) {
                                dialog?.dismiss()
                            }
                            .setNegativeButton(getString(StringResources.member_regist)){
                                // StatusAlertDialog dismisses itself before this runs; nextToRegist()
                                // finishes this activity.
                                nextToRegist()
                            }
                            .create()

                        dialog.show()
                    }
                }
            }
        }
    }

    private fun createFingerPrintPrompt() {
        val executor = fingerPrintManager.executor
        // Only a successful authentication moves the login forward; errors and non-matching
        // attempts are just logged, and the prompt stays available through the icon.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                super.onAuthenticationError(errorCode, errString)
                Log.d("FingerPrint ", "錯誤")
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.d("FingerPrint ", "失敗")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Log.d("FingerPrint ", "成功")
                viewModel.loginWithFingerPrint()
            }
        }

        biometricPrompt = BiometricPrompt(this, executor, callback)
    }

    fun handleLineToken(token: String?, type: String?) {
        // A null or empty token shows a toast and never reaches the view model; the type argument
        // is not used.
        if (!(token.isNullOrEmpty())) {
            viewModel.thirdPartyLogin(CommunityAccountType.Line,token)
        } else {
            Toast.makeText(this, "無法取得Line Token", Toast.LENGTH_LONG).show()
        }
    }

    fun handleFacebookToken(facebookToken: String?, graphObject: String?) {
        // The empty-check lets the later non-null assertion pass; a missing graphObject is sent as
        // an empty name.
        if (!(facebookToken.isNullOrEmpty())) {
            viewModel.thirdPartyLogin(
                CommunityAccountType.Facebook,
                thirdPartyToken = "",
                facebookId = facebookToken!!,
                faceBookName = graphObject ?: ""
            )
        } else {
            Toast.makeText(this, "無法取得FB Token", Toast.LENGTH_LONG).show()
        }
    }


    // 結果回傳後會進入到這個函式做處理
    private fun onLineResult(result: ActivityResult) {
        // If lineLogin was never created, the result is ignored and no callback runs.
        lineLogin?.handleSignInResult(result) { token, type ->
            handleLineToken(token,type)
        }
    }

    private fun onGoogleLoginClick(view: View) {
        googleLogin = com.rennera.third_party_login.GoogleLoginHelper(this)
        Log.d("GOOGLE BTN TEST", "")

        // The token callback is registered before startLogin, inside the same coroutine, so a
        // token delivered during login is not missed.
        lifecycleScope.launch {
            // 在這裡跟監聽身份
            googleLogin?.setTokenCallback { idToken: String? ->
                handleGoogleToken(idToken)
            }
            googleLogin?.startLogin()
        }
    }

    /**
     * Empty or null ID tokens end in a toast; only a non-empty one is passed to thirdPartyLogin as
     * the Google token.
     */
    private fun handleGoogleToken(idToken: String?) {
        if (!idToken.isNullOrEmpty()) {
            viewModel.thirdPartyLogin(CommunityAccountType.Google,thirdPartyToken=idToken)
        } else {
            Toast.makeText(this, "無法取得Google Token", Toast.LENGTH_LONG).show()
        }
    }


    private fun onFacebookLoginClick(view: View) {
        facebookLogin = FacebookLoginHelper(this)
        Log.d("FB BTN TEST", "")

        facebookLogin?.login()
        facebookLogin?.setUserInfoCallback { token, email ->
            handleFacebookToken(token,email)
        }
    }

    private fun onLineLoginClick(view: View) {
        lineLogin = LineLoginHelper(this)
        Log.d("LINE BTN TEST", "")
        // The Line sign-in intent is launched through lineResultLauncher, so its outcome returns
        // through onLineResult.
        lineResultLauncher.launch(lineLogin!!.signInIntent)
    }

    private fun onOpMemberLoginClick(v:View){
        // A tap while the previous job is still active returns at once; a finished or cancelled
        // job lets a new lookup start.
        if (opMemberJob?.isActive == true) return
        opMemberJob = lifecycleScope.launch {
            // collect with no action waits until the whole flow completes before the stored
            // OpenPoint URL is read below.
            viewModel.getOPWebSiteApi().collect()

            // 已透過 repo 提供的 Flow 拿到 url
            PreferencesRepository(this@LoginActivity).getOPMemberUrl.first().let { url ->
                val webintent = Intent(this@LoginActivity, OpenPointLoginWebViewActivity::class.java)
                    .apply {
                        // OpenPointLoginWebViewActivity reads the address from the WEB_VIEW_URL
                        // extra.
                        putExtra("WEB_VIEW_URL", url)
                    }
                // Only the first URL the flow delivers opens the web view.
                opMemberResultLauncher.launch(webintent)
            }

        }
    }


    private fun onOpMemberResult(result: ActivityResult) {
        // Cancelled or failed results are ignored without a message; only RESULT_OK is checked
        // further.
        if (result.resultCode == Activity.RESULT_OK){
            val data = result.data
            // A missing OpenUid extra becomes an empty string, and a missing isSuccess flag counts
            // as failure, which shows the toast.
            var opToken = data?.getStringExtra("OpenUid") ?: ""
            val isSuccsessed = data?.getBooleanExtra("isSuccess",false) ?: false
            if (!isSuccsessed){
                Toast.makeText(this, "無法取得OpenPoint Token", Toast.LENGTH_LONG).show()
            } else {
                viewModel.thirdPartyLogin(CommunityAccountType.OpenPoint,thirdPartyToken = opToken)
            }

        }
    }


    /**
     * The parameter hides the viewBinding property, so the inputs are read through
     * this.viewBinding.
     */
    private fun onLoginClick(viewBinding: View) {
        viewModel.login(
            account = this.viewBinding.accountInput.inputText,
            password = this.viewBinding.passwordInput.inputText
        )
    }

    private fun onForgotPasswordClick(v: View) {
        nextToForgetPassword()
    }

    private fun onFingerPrintIconClick(v: View) {
        biometricPrompt.authenticate(fingerPrintManager.promptInfo)
    }

    private fun onNavigateBack(v: View) {
        // Sends the toolbar's back arrow through the dispatcher, so any registered back callbacks
        // run just as for the system back button.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun nextToForgetPassword() {
        val intent = Intent(this, ForgetPasswordActivity::class.java)
        startActivity(intent)
    }

    internal fun nextToRegist() {
        val intent = Intent(this, RegisterActivity::class.java)
        startActivity(intent)
        // Finishing here removes the login screen, so back from registration does not return to
        // it.
        finish()
    }

    internal fun nextToMainPage() {
        val intent = Intent(this, MainPageActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK removes every activity in the current task, this one
            // included, so back from the main page cannot reach the login screen even without a
            // finish call.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }
}
