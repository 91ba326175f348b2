/*
 * Drives the account-deletion flow end to end through Compose. deleteWith logs a member in on the
 * test server, turns the fingerprint flag on, launches the delete screen, confirms the warning
 * dialog and submits a password. Each test then checks the server's member record, the session
 * token and the stored preferences. The right password must remove the member and wipe the token,
 * login and fingerprint values, while a wrong one must leave all three in place.
 */
package com.rennera.shopmore.member

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.brivevex.koinComposeLocalsOfThisTest
import com.rennera.shopmore.view.delete_account.DeleteAccountComposeActivity
import com.rennera.shopmore.view.guide.GuideActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Delete account (member centre → DeleteAccountComposeActivity: warning, then password). */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Order 0 makes this rule wrap the Compose rule, so the test server and preferences are set up
     * before any activity is launched and torn down after it.
     */
    @get:Rule(order = 0)
    val app = AppTestSupport()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * The condition is true as soon as Compose is idle, so this waits for one round of waitUntil
     * rather than for a particular state.
     */
    private fun idle() = app.waitUntil { compose.waitForIdle(); true }

    /**
     * Polls until the newest dialog is showing and contains the given text, so callers can tap its
     * buttons right after this returns.
     */
    private fun dialogWith(text: String) =
        app.waitUntil { compose.waitForIdle(); app.latestDialog()?.let { it.isShowing && app.textsOf(it).contains(text) } == true }

    /** Opens the delete screen, confirms the warning and types [password] on the password page. */
    private fun deleteWith(password: String): String {
        val token = app.storeLoggedInMember("0912345678")
        // Turned on so that the successful test can check that deletion turns it off again.
        runBlocking { app.preferences().saveHasFingerPrint(true) }
        koinComposeLocalsOfThisTest()
        ActivityScenario.launch(DeleteAccountComposeActivity::class.java)
        idle()
        // The extra hasClickAction keeps the match to the button when the same text also appears
        // as plain text, such as a title.
        compose.onNode(hasText("刪除帳號") and hasClickAction()).performClick()
        dialogWith("帳號刪除後將無法復原，確定要刪除嗎？")
        app.clickText(app.latestDialog()!!, "確定")
        idle()
        // onNode fails unless exactly one node matches, so the password page must hold a single
        // text field.
        compose.onNode(hasSetTextAction()).performTextInput(password)
        compose.onNodeWithText("我已了解並同意刪除帳號").performClick()
        return token
    }

    @Test
    fun theRightPasswordDeletesTheAccountClearsLocalDataAndGoesToTheGuide() {
        val token = deleteWith("abc123")
        dialogWith("帳號已刪除")
        // Both the server's record and the session behind the token must be gone, not just the
        // local data.
        assertNull(app.server.member("0912345678"))
        assertNull(app.currentUserOf(token))
        runBlocking {
            assertEquals("", app.preferences().getUserToken.first())
            assertFalse(app.preferences().getIsLogin.first())
            assertFalse(app.preferences().getHasFingerPrint.first())
        }

        app.clickText(app.latestDialog()!!, "確定")
        val guide = app.awaitStarted(GuideActivity::class.java)
        // Infix and binds tighter than !=, so this checks that the CLEAR_TASK bit is set on the
        // started intent.
        assertTrue(guide.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aWrongPasswordShowsThePasswordErrorAndKeepsTheAccount() {
        val token = deleteWith("wrong99")
        dialogWith("密碼錯誤")
        assertNotNull(app.server.member("0912345678"))
        assertNotNull(app.currentUserOf(token))
        // The token stored at login must still be the saved one, so a failed deletion leaves the
        // member signed in.
        runBlocking { assertEquals(token, app.preferences().getUserToken.first()) }
    }
}
