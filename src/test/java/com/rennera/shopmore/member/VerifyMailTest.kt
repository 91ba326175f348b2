/*
 * Verifies an e-mail address through the code flow. openVerifyPage starts on the personal
 * information page of a member without an e-mail, types an address and taps go-verify. It then
 * builds the verify page from the intent that tap started. Each test types a four-digit code into
 * the four boxes and taps verify; the correct code is the test server's last code mailed to that
 * address. The personal page's controller is kept so that the success test can pause and resume it
 * and read the verified mark.
 */
package com.rennera.shopmore.member

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.res.IdRes
import app.res.StringResources
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.view.personal_information.PersonalInformationActivity
import com.rennera.shopmore.view.verify_code.verify_phone_mail.VerifyPhoneAndMailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Verify e-mail with a code (personal information → VerifyPhoneAndMailActivity). */
@RunWith(RobolectricTestRunner::class)
class VerifyMailTest {

    @get:Rule
    val app = AppTestSupport()

    private val account = "0955000111" // has no e-mail yet
    private val mail = "zhang@example.com"

    /**
     * Kept as a controller rather than an activity, so pause() and resume() can be driven on it
     * after the verify page closes.
     */
    private lateinit var personalPage: ActivityController<PersonalInformationActivity>

    /** Types [mail] on the personal information page, taps "go verify" and opens the verify page it starts. */
    private fun openVerifyPage(): VerifyPhoneAndMailActivity {
        app.storeLoggedInMember(account)
        personalPage = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup()
        val personal = personalPage.get()
        val goVerify = personal.requireViewById<View>(IdRes.tv_mail_go_to_verify)
        app.waitUntil { personal.requireViewById<EditText>(IdRes.edit_name).text.toString() == "張志豪" }
        app.typeInto(personal.requireViewById(IdRes.edit_email), mail)
        goVerify.performClick()
        // The verify page is not launched automatically; it is built here from the intent the tap
        // started, so it receives the address the tap put in.
        val intent = app.awaitStarted(VerifyPhoneAndMailActivity::class.java)
        val verify = Robolectric.buildActivity(VerifyPhoneAndMailActivity::class.java, intent).setup().get()
        app.waitUntil { verify.findViewById<View>(IdRes.edit_verify_code_1) != null }
        // E-mail verification: the page shows the address and the e-mail hint.
        assertTrue(app.textsOf(verify.window.decorView).contains(mail))
        assertEquals(View.VISIBLE, verify.requireViewById<View>(IdRes.tv_email_hint).visibility)
        return verify
    }

    private fun enterCode(verify: VerifyPhoneAndMailActivity, code: String) {
        // Each box gets one character, so the code must have at least four characters. The button
        // is tapped only after all four boxes are filled.
        listOf(IdRes.edit_verify_code_1, IdRes.edit_verify_code_2, IdRes.edit_verify_code_3, IdRes.edit_verify_code_4)
            .forEachIndexed { i, id -> app.typeInto(verify.requireViewById(id), code[i].toString()) }
        verify.requireViewById<View>(IdRes.btn_verify).performClick()
    }

    private fun dialogWith(text: String) =
        app.waitUntil { app.latestDialog()?.let { it.isShowing && app.textsOf(it).contains(text) } == true }

    @Test
    fun theMailedCodeVerifiesTheAddressOnTheServer() {
        val verify = openVerifyPage()
        enterCode(verify, app.server.lastCode(mail)!!)

        dialogWith(verify.getString(StringResources.verify_code_success))
        val member = app.server.member(account)
        assertEquals(mail, member.email)
        assertTrue(member.emailIsValid)
        app.clickText(app.latestDialog()!!, verify.getString(StringResources.ok))
        assertTrue(verify.isFinishing)

        // Back on personal information, the address is marked verified.
        val personal = personalPage.pause().resume().get()
        val mark = personal.requireViewById<TextView>(IdRes.tv_mail_verify)
        app.waitUntil { mark.visibility == View.VISIBLE }
        assertEquals("已驗證", mark.text.toString())
        assertEquals(View.GONE, personal.requireViewById<View>(IdRes.tv_mail_go_to_verify).visibility)
    }

    @Test
    fun aWrongCodeFails() {
        val verify = openVerifyPage()
        // The wrong code is the right one plus one, wrapped to four digits. For example, 0123
        // becomes 0124, and 9999 becomes 10000 % 10000 = 0, printed as 0000.
        val wrong = String.format("%04d", (app.server.lastCode(mail)!!.toInt() + 1) % 10000)
        enterCode(verify, wrong)

        dialogWith(verify.getString(StringResources.verify_code_fail))
        assertFalse(app.server.member(account).emailIsValid)
        assertFalse(verify.isFinishing)
    }
}
