/*
 * Exercises RegisterActivity's form. The register button turns on only once every field passes,
 * each field shows its own hint text, the server refuses an account it already holds, and an
 * OpenPoint identity can be taken in. The companion helpers fill the form's compound inputs
 * through their inner edit_field and read their text_hint. ForgetPasswordTest and VerifyCodeTest
 * reuse them, and registerThroughTheScreen returns the Intent that opens the code page, so
 * VerifyCodeTest can start there. Registering only issues a code: the member appears on the server
 * once that code is confirmed.
 */
package com.rennera.shopmore.register

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.R
import com.rennera.shopmore.login.ThirdPartyLoginTest
import com.rennera.shopmore.view.register.RegisterActivity
import com.rennera.shopmore.view.verify_code.VerifyCodeActivity
import com.rennera.shopmore_api.data.Regist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 6: register a member; the field rules, and the server refusing an account it already holds. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @get:Rule val app = AppTestSupport()

    @Test
    fun filledFormRegistersAndOpensTheCodePage() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val button = activity.requireViewById<Button>(R.id.btn_register)
        // The button starts disabled on an empty form.
        assertFalse(button.isEnabled)

        fillForm(activity, "陳大文", "0922333444", "pass1234")
        // Enabling is awaited rather than asserted at once, since it follows the field texts
        // changing.
        app.waitUntil { button.isEnabled }
        button.performClick()

        val intent = app.awaitStartedActivity()
        assertEquals(VerifyCodeActivity::class.java.name, intent.component?.className)
        // The form data travels to the code page as a parcelable Regist under "registerData".
        val regist = intent.getParcelableExtra("registerData", Regist::class.java)!!
        assertEquals("0922333444", regist.account)
        assertEquals("陳大文", regist.name)
        assertNotNull(app.server.lastCode("0922333444"))
        // A code exists but no member yet: the record is created only when the code is confirmed.
        assertNull(app.server.member("0922333444"))
    }

    @Test
    fun aFieldBreakingItsRuleShowsItsMessageAndTheButtonStaysOff() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()

        // The account 0812345678 is the only field expected to fail here, so only its hint is
        // checked.
        fillForm(activity, "陳大文", "0812345678", "pass1234")
        app.waitUntil { true }

        assertEquals("請輸入正確的電話號碼", hintOf(activity, R.id.account_input))
        assertFalse(activity.requireViewById<Button>(R.id.btn_register).isEnabled)

        // Making the confirmation differ by one character from the password brings up the mismatch
        // hint.
        type(activity, R.id.password_check_input, "pass12345")
        app.waitUntil { true }
        assertEquals("兩次密碼不同，請再確認是否輸入相同密碼。", hintOf(activity, R.id.password_check_input))
        assertFalse(activity.requireViewById<Button>(R.id.btn_register).isEnabled)
    }

    @Test
    fun anAccountTheServerHoldsIsRefusedWithItsText() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val button = activity.requireViewById<Button>(R.id.btn_register)

        // 0912345678 is an account the server already holds, the same one other tests log in as.
        fillForm(activity, "王小明", "0912345678", "abc123")
        app.waitUntil { button.isEnabled }
        button.performClick()

        app.waitUntil { app.latestDialog()?.isShowing == true }
        assertTrue(app.textsOf(app.latestDialog()!!).contains("此帳號已註冊，請直接登入"))
        // The refusal starts no code page.
        assertNull(app.nextStartedActivity())
    }

    @Test
    fun anOpenPointIdentityIsTakenIntoTheRegistration() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        activity.requireViewById<android.view.View>(R.id.btn_op_login).performClick()
        activity.requireViewById<android.view.View>(R.id.btn_op_login).performClick() // a second tap before the page opens

        // The OpenPoint page opened by the taps is completed by ThirdPartyLoginTest's helper.
        ThirdPartyLoginTest.signInOnOpenPointPage(app, activity, "ming")

        app.waitUntil { app.latestDialog()?.let { it.isShowing && app.textsOf(it).contains("已綁定Open Point帳號，繼續完成註冊") } == true }
        assertNull(app.nextStartedActivity()) // the page opened once
    }

    companion object {
        /**
         * The id finds the compound input, and edit_field inside it takes the text.
         */
        fun type(activity: Activity, inputId: Int, text: String) {
            activity.requireViewById<android.view.View>(inputId).requireViewById<EditText>(R.id.edit_field).setText(text)
        }

        /**
         * Reads the hint line inside the compound input, where each field's rule message appears.
         */
        fun hintOf(activity: Activity, inputId: Int): String =
            activity.requireViewById<android.view.View>(inputId).requireViewById<TextView>(R.id.text_hint).text.toString()

        /**
         * The same password fills both password fields so they match. The terms box is ticked with
         * a click, which toggles it, so filling one form twice would untick it.
         */
        fun fillForm(activity: Activity, name: String, account: String, password: String) {
            type(activity, R.id.name_input, name)
            type(activity, R.id.account_input, account)
            type(activity, R.id.password_input, password)
            type(activity, R.id.password_check_input, password)
            activity.requireViewById<CheckBox>(R.id.cb_terms).performClick()
        }

        /** Fills the register form as a person would and returns the intent it starts VerifyCode with. */
        fun registerThroughTheScreen(app: AppTestSupport, name: String, account: String): Intent {
            val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
            val button = activity.requireViewById<Button>(R.id.btn_register)
            // The password is fixed; callers choose only the name and the account.
            fillForm(activity, name, account, "pass1234")
            app.waitUntil { button.isEnabled }
            button.performClick()
            return app.awaitStartedActivity()
        }
    }
}
