/*
 * Walks the forgotten-password flow for one account through four screens, each built from the
 * Intent the previous one started, as read by app.awaitStartedActivity. requestCode submits the
 * account and returns the verify page, enterCode types a code and taps verify, and logIn fills the
 * login form through RegisterTest.type. The code comes from app.server.lastCode, so the server
 * decides which code is right. The first test checks that the new password logs in and the old one
 * is refused; the second checks that a wrong code shows a failure and starts nothing.
 */
package com.rennera.shopmore.register

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.R
import com.rennera.shopmore.view.forget_password.ForgetPasswordActivity
import com.rennera.shopmore.view.login.LoginActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.reset_password.ResetPasswordActivity
import com.rennera.shopmore.view.verify_code.verify_forget_password.VerifyForgetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 8: forgot password – account, code, new password, then log in with it. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {
    @get:Rule val app = AppTestSupport()

    /**
     * One account serves the request, the code lookup and both logins, so every step hits the same
     * server record.
     */
    private val account = "0955000111"

    private fun requestCode(): VerifyForgetPasswordActivity {
        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        forget.requireViewById<EditText>(R.id.edit_account).setText(account)
        forget.requireViewById<Button>(R.id.btn_send).performClick()
        val intent = app.awaitStartedActivity()
        assertEquals(VerifyForgetPasswordActivity::class.java.name, intent.component?.className)
        // Built from the started Intent, so the verify page gets whatever extras the forget page
        // put in it.
        return Robolectric.buildActivity(VerifyForgetPasswordActivity::class.java, intent).setup().get()
    }

    private fun enterCode(activity: Activity, code: String) {
        activity.requireViewById<EditText>(R.id.edit_verify_code).setText(code)
        activity.requireViewById<Button>(R.id.btn_verify).performClick()
    }

    private fun logIn(intent: Intent, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // The login inputs are compound views, so typing goes through RegisterTest.type to reach
        // their inner edit_field.
        RegisterTest.type(login, R.id.account_input, account)
        RegisterTest.type(login, R.id.password_input, password)
        login.requireViewById<Button>(R.id.btn_login).performClick()
        return login
    }

    @Test
    fun aNewPasswordSetWithTheCodeLogsInAndTheOldOneNoLonger() {
        val verify = requestCode()
        // The correct code is read from the server rather than fixed in the test.
        enterCode(verify, app.server.lastCode(account))

        val resetIntent = app.awaitStartedActivity()
        assertEquals(ResetPasswordActivity::class.java.name, resetIntent.component?.className)
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, resetIntent).setup().get()
        reset.requireViewById<EditText>(R.id.edit_new_password).setText("newpass99")
        reset.requireViewById<EditText>(R.id.edit_confirm_new_password).setText("newpass99")
        reset.requireViewById<Button>(R.id.btn_confirm).performClick()

        // The success dialog may appear after the server answers, so it is polled for before its
        // text is read.
        app.waitUntil { app.latestDialog()?.isShowing == true }
        assertTrue(app.textsOf(app.latestDialog()!!).contains("新密碼設定成功"))
        app.clickText(app.latestDialog()!!, "確定")
        val loginIntent = app.awaitStartedActivity()
        assertEquals(LoginActivity::class.java.name, loginIntent.component?.className)

        // The old password is tried first; the refusal text and no started activity show the reset
        // replaced it.
        logIn(loginIntent, "zhang999")
        app.waitUntil { app.latestDialog()?.isShowing == true && app.textsOf(app.latestDialog()!!).contains("帳號密碼輸入錯誤") }
        // A null result means the refused login started no activity.
        assertNull(app.nextStartedActivity())

        // The same login Intent is reused; logIn builds a fresh LoginActivity each time.
        logIn(loginIntent, "newpass99")
        assertEquals(MainPageActivity::class.java.name, app.awaitStartedActivity().component?.className)
    }

    @Test
    fun aWrongCodeShowsVerifyCodeFail() {
        val verify = requestCode()
        val code = app.server.lastCode(account)

        // Picks a code sure to be wrong: 1111 when the real code is 0000, otherwise 0000.
        enterCode(verify, if (code == "0000") "1111" else "0000")

        // A short step: the count-down replaces the screen state every second.
        app.waitUntil(stepMs = 2) { app.latestDialog()?.isShowing == true }
        assertTrue(app.textsOf(app.latestDialog()!!).contains("驗證失敗"))
        // A wrong code starts no reset page.
        assertNull(app.nextStartedActivity())
    }
}
