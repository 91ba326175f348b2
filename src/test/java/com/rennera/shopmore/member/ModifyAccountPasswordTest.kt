/*
 * Tests changing the e-mail and the password through ModifyAccountPasswordActivity, which asks for
 * the current password before either change. checkPassword logs in, loads the profile, picks a row
 * and submits a password, and page and awaitPage follow the current fragment of the navigation
 * host. Tests then go on to the e-mail verification page or the new-password page and check the
 * server record, the login preferences, dialogs and toasts. logsIn posts straight to the server's
 * login endpoint, so a password change is judged by what the server accepts, not by the app's
 * state. Stopping the server stands in for a lost connection.
 */
package com.rennera.shopmore.member

import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.res.IdRes
import app.res.StringResources
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.MyApplication
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.view.guide.GuideActivity
import com.rennera.shopmore.view.modify_account_password.ModifyAccountPasswordActivity
import com.rennera.shopmore.view.modify_account_password.input_password_fragment.ModifyInputPasswordFragment
import com.rennera.shopmore.view.modify_account_password.modify_password.ModifyPasswordFragment
import com.rennera.shopmore.view.verify_code.verify_phone_mail.VerifyPhoneAndMailFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Change e-mail and change password (member centre → ModifyAccountPasswordActivity, password check first). */
@RunWith(RobolectricTestRunner::class)
class ModifyAccountPasswordTest {

    @get:Rule
    val app = AppTestSupport()

    /**
     * Each test logs in with this account and logsIn posts the same one, so they always refer to
     * one server member.
     */
    private val account = "0912345678"
    private lateinit var activity: ModifyAccountPasswordActivity

    /**
     * The primary navigation fragment of the nav host's child manager is the destination currently
     * shown; the !! fails if there is none yet.
     */
    private fun page(): Fragment =
        (activity.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun <T : Fragment> awaitPage(type: Class<T>): View {
        // Both checks are needed, since the destination object can exist before its view has been
        // created.
        app.waitUntil { type.isInstance(page()) && page().view != null }
        return page().requireView()
    }

    private fun dialogWith(text: String) =
        app.waitUntil { app.latestDialog()?.let { it.isShowing && app.textsOf(it).contains(text) } == true }

    /** Opens the page (the member centre has loaded the profile), picks a row and types [password] on the check. */
    private fun checkPassword(row: Int, password: String) {
        app.storeLoggedInMember(account)
        // Loads the profile into the shared UserDataManager before the activity starts, as the
        // member centre would have done.
        runBlocking { KoinJavaComponent.get<UserDataManager>(UserDataManager::class.java).fetchUserData() }
        activity = Robolectric.buildActivity(ModifyAccountPasswordActivity::class.java).setup().get()
        app.waitUntil { page().view != null }
        page().requireView().requireViewById<View>(row).performClick()
        val input = awaitPage(ModifyInputPasswordFragment::class.java)
        app.typeInto(input.requireViewById(IdRes.edit_password), password)
        input.requireViewById<View>(IdRes.btn_next).performClick()
    }

    /** Passes the password check and types [newPassword] and its [confirmation] on the change-password page. */
    private fun typeNewPassword(newPassword: String, confirmation: String): View {
        // abc123 is the password that logsIn expects the server to accept before any change, so
        // this check passes.
        checkPassword(IdRes.ll_modify_password, "abc123")
        val modify = awaitPage(ModifyPasswordFragment::class.java)
        app.typeInto(modify.requireViewById(IdRes.edit_new_password), newPassword)
        app.typeInto(modify.requireViewById(IdRes.edit_confirm_new_password), confirmation)
        return modify
    }

    /** The server's answer to a login with [password]. */
    private fun logsIn(password: String): Boolean {
        val connection = URL(MyApplication.API_URL + "/api/Authorize/Login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // NO_WRAP keeps the encoded text on one line, so no line break ends up inside the JSON
        // string.
        val encoded = Base64.encodeToString(password.toByteArray(), Base64.NO_WRAP)
        connection.outputStream.use { it.write("""{"account":"$account","password":"$encoded"}""".toByteArray()) }
        // Any status other than 200 counts as refused, and the connection is closed whichever way
        // the check ends.
        return try { connection.responseCode == 200 } finally { connection.disconnect() }
    }

    @Test
    fun aNewMailIsVerifiedWithItsCode() {
        checkPassword(IdRes.ll_modify_email, "abc123")
        // The e-mail page counts as ready once its field exists, not when a fragment type matches.
        app.waitUntil { page().view?.findViewById<View>(IdRes.edit_email) != null }
        val modify = page().requireView()
        app.typeInto(modify.requireViewById(IdRes.edit_email), "ming.new@example.com")
        modify.requireViewById<View>(IdRes.btn_next).performClick()

        val verify = awaitPage(VerifyPhoneAndMailFragment::class.java)
        assertEquals("ming.new@example.com", verify.requireViewById<TextView>(IdRes.tv_verify_account).text.toString())
        // The code is read from what the server sent to the new address, so the test never needs
        // to know it in advance.
        val code = app.server.lastCode("ming.new@example.com")!!
        listOf(IdRes.edit_verify_code_1, IdRes.edit_verify_code_2, IdRes.edit_verify_code_3, IdRes.edit_verify_code_4)
            .forEachIndexed { i, id -> app.typeInto(verify.requireViewById(id), code[i].toString()) }
        verify.requireViewById<View>(IdRes.btn_verify).performClick()

        dialogWith(activity.getString(StringResources.verify_code_success))
        val member = app.server.member(account)
        assertEquals("ming.new@example.com", member.email)
        // The server has to store the new address and mark it verified, not merely accept the
        // code.
        assertTrue(member.emailIsValid)
    }

    @Test
    fun leavingTheCodePageWithinASecondKeepsTheApp() {
        checkPassword(IdRes.ll_modify_email, "abc123")
        app.waitUntil { page().view?.findViewById<View>(IdRes.edit_email) != null }
        app.typeInto(page().requireView().requireViewById(IdRes.edit_email), "ming.new@example.com")
        page().requireView().requireViewById<View>(IdRes.btn_next).performClick()
        awaitPage(VerifyPhoneAndMailFragment::class.java)

        activity.onBackPressedDispatcher.onBackPressed() // before the first box takes focus, one second in
        // The longer step lets more than a second pass before the activity is checked, so a close
        // scheduled after that second would already have happened.
        app.waitUntil(stepMs = 1500) { true }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aCodeThatCannotBeSentForLackOfConnectionIsReported() {
        checkPassword(IdRes.ll_modify_email, "abc123")
        app.waitUntil { page().view?.findViewById<View>(IdRes.edit_email) != null }
        app.typeInto(page().requireView().requireViewById(IdRes.edit_email), "ming.new@example.com")
        app.server.stop() // no connection
        page().requireView().requireViewById<View>(IdRes.btn_next).performClick()

        // Any toast counts as the report, and the 30 s limit leaves time for the failed request to
        // give up.
        app.waitUntil(timeoutMs = 30_000) { app.latestToast() != null }
        // The e-mail field is still present, so the flow did not move on to the code page.
        assertTrue(page().view?.findViewById<View>(IdRes.edit_email) != null)
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        checkPassword(IdRes.ll_modify_email, "wrong99")
        dialogWith(activity.getString(StringResources.input_password_error))
        // The app must stay on the password-check page and must not move on to the e-mail step.
        assertTrue(page() is ModifyInputPasswordFragment)
    }

    @Test
    fun aNewPasswordLogsOutToTheGuideAndLogsIn() {
        val modify = typeNewPassword("newpw123", "newpw123")
        modify.requireViewById<View>(IdRes.btn_confirm).performClick()

        dialogWith(activity.getString(StringResources.modify_password_logout))
        // Login is already cleared while the dialog is still open, before OK is pressed.
        assertFalse(runBlocking { app.preferences().getIsLogin.first() })
        app.clickText(app.latestDialog()!!, activity.getString(StringResources.ok))
        app.awaitStarted(GuideActivity::class.java)
        assertTrue(logsIn("newpw123"))
        // The server must accept the new password and refuse the old one, so the change really
        // reached it.
        assertFalse(logsIn("abc123"))
    }

    @Test
    fun aPasswordChangeThatCannotReachTheServerIsReported() {
        val modify = typeNewPassword("newpw123", "newpw123")
        app.server.stop() // no connection
        modify.requireViewById<View>(IdRes.btn_confirm).performClick()

        app.waitUntil(timeoutMs = 30_000) { app.latestToast() != null }
        // A failed change leaves the member logged in.
        assertTrue(runBlocking { app.preferences().getIsLogin.first() })
    }

    @Test
    fun aDifferentConfirmationIsMarkedAndNotSent() {
        val modify = typeNewPassword("newpw123", "newpw124")
        modify.requireViewById<View>(IdRes.btn_confirm).performClick()
        // Lets the click's work run once before the hint is read.
        app.waitUntil { true }

        val hint = modify.requireViewById<TextView>(IdRes.tv_confirm_new_password_hint)
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals(activity.getString(StringResources.password_is_not_same), hint.text.toString())
        // The old password still working shows that no change request reached the server.
        assertTrue(logsIn("abc123"))
    }
}
