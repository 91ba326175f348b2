/*
 * Confirms a registration through VerifyCodeActivity, started in each test from the Intent that
 * RegisterTest.registerThroughTheScreen returns, so the code page gets the real register extras.
 * enterCode types a code and taps verify, and awaitDialogWith polls for a showing dialog that
 * holds a given text. The tests check several things: the confirmed member on the server, the
 * stored login flag and token, and a pending Line binding carried in extras. A further test checks
 * that a wrong code creates no member until resend issues a fresh code.
 */
package com.rennera.shopmore.register

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.R
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.register.RegisterActivity
import com.rennera.shopmore.view.verify_code.VerifyCodeActivity
import com.rennera.third_party_login.LoginProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 7: confirm the registration with the code the server sent. */
@RunWith(RobolectricTestRunner::class)
class VerifyCodeTest {
    @get:Rule val app = AppTestSupport()

    private fun enterCode(activity: VerifyCodeActivity, code: String) {
        activity.requireViewById<EditText>(R.id.edit_verify_code).setText(code)
        activity.requireViewById<Button>(R.id.btn_verify).performClick()
    }

    /**
     * Shown and text are checked in one poll, since a dialog may be up with other text before the
     * wanted one.
     */
    private fun awaitDialogWith(text: String) {
        // A short step: the count-down replaces the screen state every second.
        app.waitUntil(stepMs = 2) { app.latestDialog()?.isShowing == true && app.textsOf(app.latestDialog()!!).contains(text) }
    }

    @Test
    fun theCodeConfirmsTheMemberAndOpensTheTrackingPage() {
        val intent = RegisterTest.registerThroughTheScreen(app, "陳大文", "0922333444")
        val activity = Robolectric.buildActivity(VerifyCodeActivity::class.java, intent).setup().get()

        enterCode(activity, app.server.lastCode("0922333444"))
        awaitDialogWith("陳大文，恭喜您註冊成功")
        // Closing the success dialog with cancel still moves on to the main page.
        app.clickText(app.latestDialog()!!, "取消")

        val main = app.awaitStartedActivity()
        assertEquals(MainPageActivity::class.java.name, main.component?.className)
        // TargetFragment names the tab the main page opens on.
        assertEquals("TrackingPage", main.getStringExtra("TargetFragment"))
        // Tested as a bitmask: with CLEAR_TASK the main page replaces the whole task, so back does
        // not return to registration.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("陳大文", app.server.member("0922333444").name)
        runBlocking {
            assertTrue(app.preferences().getIsLogin.first())
            // A non-empty token shows the confirmation also logged the member in.
            assertNotEquals("", app.preferences().getUserToken.first())
        }
    }

    @Test
    fun aPendingLineBindingIsSentWithTheConfirmation() {
        // Adds the third-party extras to the register Intent, as if registration had begun from a
        // Line sign-in.
        val intent = RegisterTest.registerThroughTheScreen(app, "陳大文", "0922333444")
            .putExtra(RegisterActivity.THIRD_PARTY_TYPE, LoginProvider.Line)
            .putExtra(RegisterActivity.THIRD_PARTY_TOKEN, "line-access-7788")
        val activity = Robolectric.buildActivity(VerifyCodeActivity::class.java, intent).setup().get()

        enterCode(activity, app.server.lastCode("0922333444"))
        awaitDialogWith("陳大文，恭喜您註冊成功")

        // The server keeps the binding under "Line" as two values: the access token and an empty
        // second one.
        assertArrayEquals(arrayOf("line-access-7788", ""), app.server.member("0922333444").bindings["Line"])
    }

    @Test
    fun aWrongCodeShowsTheFailureAndResendIssuesANewCode() {
        val intent = RegisterTest.registerThroughTheScreen(app, "陳大文", "0922333444")
        val activity = Robolectric.buildActivity(VerifyCodeActivity::class.java, intent).setup().get()
        val first = app.server.lastCode("0922333444")

        // Picks a code sure to be wrong: 1111 when the first code is 0000, otherwise 0000.
        enterCode(activity, if (first == "0000") "1111" else "0000")
        awaitDialogWith("驗證碼錯誤")
        app.latestDialog()!!.dismiss()
        // The wrong code leaves no member on the server.
        assertNull(app.server.member("0922333444"))

        activity.requireViewById<Button>(R.id.btn_resend).performClick()
        // The resend has reached the server once lastCode differs from the first code.
        app.waitUntil { app.server.lastCode("0922333444") != first }
        enterCode(activity, app.server.lastCode("0922333444"))
        awaitDialogWith("陳大文，恭喜您註冊成功")
        assertEquals("陳大文", app.server.member("0922333444").name)
    }
}
