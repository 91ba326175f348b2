/*
 * Tests the invite-friend screen with the referral code the test server holds for the logged-in
 * member. The test waits until that code is displayed, taps copy and expects a toast and the same
 * code on the system clipboard. It then taps the invite button and expects a chooser that wraps a
 * plain-text send intent whose text contains the code.
 */
package com.rennera.shopmore.member

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.brivevex.koinComposeLocalsOfThisTest
import com.rennera.shopmore.view.invite_friend.InviteFriendComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Invite a friend (member centre → InviteFriendComposeActivity). */
@RunWith(RobolectricTestRunner::class)
class InviteTest {

    @get:Rule(order = 0)
    val app = AppTestSupport()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun theServersReferralCodeIsCopiedAndItsTextShared() {
        app.storeLoggedInMember("0912345678")
        // Taken from the server rather than written here, so the screen has to show what it loaded
        // from the server.
        val code = app.server.member("0912345678").referralCode
        // Called before the launch, so the activity is created after it has run.
        koinComposeLocalsOfThisTest()
        ActivityScenario.launch(InviteFriendComposeActivity::class.java)
        // Waits for the code to appear, since it only shows once the member's data has loaded.
        app.waitUntil { compose.waitForIdle(); compose.onAllNodes(hasText(code)).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithContentDescription("copy").performClick()
        app.waitUntil { compose.waitForIdle(); app.latestToast() == "已複製邀請碼" }
        val clipboard = app.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Item 0 of the primary clip must be exactly the code, without any surrounding text.
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())

        compose.onNode(hasText("邀請好友") and hasClickAction()).performClick()
        val chooser = app.awaitStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The String-only getParcelableExtra is deprecated on newer API levels but still returns
        // the wrapped intent.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // Only containment is checked, so the shared text may add words around the code.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
    }
}
