/*
 * Drives the binding screen's chips against the test server's per-member bindings map, which is
 * keyed by provider name and holds an array of values for each. open() stores the member and waits
 * for the screen's first status. Each test then runs one provider's sign-in flow, using helpers
 * shared with ThirdPartyLoginTest for OpenPoint, Facebook and Google. Afterwards it reads the chip
 * label and the server map. A chip reads 連結 while unbound and 解除連結 once bound, and tapping a bound
 * chip unbinds it.
 */
package com.rennera.shopmore.member

import android.content.Intent
import com.google.android.material.chip.Chip
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.login.ThirdPartyLoginTest
import com.rennera.shopmore.view.third_party_binding.ThirdPartyBindingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** Binding and unbinding third-party identities from the member centre's binding screen. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyBindingTest {

    @get:Rule
    val app = AppTestSupport()

    private lateinit var activity: ThirdPartyBindingActivity

    private fun open(account: String = "0912345678") {
        app.storeLoggedInMember(account)
        activity = Robolectric.buildActivity(ThirdPartyBindingActivity::class.java).setup().get()
        app.waitUntil { activity.viewBinding.chipConnectFacebook.hasOnClickListeners() } // set by the first status
    }

    /** Taps the LINE chip and lets the LINE screen answer for the user holding [lineToken]. */
    private fun bindLine(lineToken: String) {
        activity.viewBinding.chipConnectLine.performClick()
        // awaitStarted returns the intent the chip started. The LINE screen is built from a copy
        // of it with the token added, and its result code and data are then delivered to the
        // binding screen as an activity result.
        val request = app.awaitStarted(LineAuthenticationActivity::class.java)
        val lineScreen = Robolectric.buildActivity(
            LineAuthenticationActivity::class.java,
            Intent(request).putExtra(LineAuthenticationActivity.EXTRA_ACCESS_TOKEN, lineToken)
        ).setup().get()
        shadowOf(activity).receiveResult(request, shadowOf(lineScreen).resultCode, shadowOf(lineScreen).resultIntent)
    }

    /**
     * Chips are compared by their label, which the screen switches between the link and unlink
     * strings.
     */
    private fun chip(chip: Chip) = chip.text.toString()

    @Test
    fun theChipsFollowTheServerAndLineIsBoundThenUnbound() {
        open()
        assertEquals("連結", chip(activity.viewBinding.chipConnectLine))
        assertEquals("連結", chip(activity.viewBinding.chipConnectGoogle))
        assertEquals("連結", chip(activity.viewBinding.chipConnectOp))

        bindLine("line-token-ming")
        app.waitUntil { chip(activity.viewBinding.chipConnectLine) == "解除連結" }
        // The server keeps the LINE token as the first element of the binding's array.
        assertEquals("line-token-ming", app.server.member("0912345678").bindings["Line"]!![0])

        activity.viewBinding.chipConnectLine.performClick()
        app.waitUntil { chip(activity.viewBinding.chipConnectLine) == "連結" }
        assertNull(app.server.member("0912345678").bindings["Line"])
        // Facebook's chip still reads unlink, so the LINE bind and unbind touched only LINE's
        // entry.
        assertEquals("解除連結", chip(activity.viewBinding.chipConnectFacebook))
    }

    @Test
    fun openPointIsBoundThroughItsPagesBridge() {
        open()
        activity.viewBinding.chipConnectOp.performClick()
        activity.viewBinding.chipConnectOp.performClick() // a second tap before the page opens
        ThirdPartyLoginTest.signInOnOpenPointPage(app, activity, "ming")

        app.waitUntil { chip(activity.viewBinding.chipConnectOp) == "解除連結" }
        // The stored OpenPoint value comes from the sign-in done on its page for the user passed
        // above.
        assertEquals("OP-ming", app.server.member("0912345678").bindings["OpenPoint"]!![0])
        assertNull(app.nextStartedActivity()) // the page opened once
    }

    @Test
    fun facebookIsBoundWithTheIdAndNameOfItsProfile() {
        open("lin@example.com")
        assertEquals("連結", chip(activity.viewBinding.chipConnectFacebook))

        ThirdPartyLoginTest.logInWithFacebook(app, activity, activity.viewBinding.chipConnectFacebook, "fb-1002", "林美華")

        app.waitUntil { chip(activity.viewBinding.chipConnectFacebook) == "解除連結" }
        // A Facebook binding holds two values: the profile id first and the name second.
        assertEquals(listOf("fb-1002", "林美華"), app.server.member("lin@example.com").bindings["Facebook"]!!.toList())
    }

    @Test
    fun googleIsBoundWithTheIdTokenOfTheDevicesAccount() {
        // The device account is added before the screen opens, so the chip tap is the only step
        // the bind needs.
        ThirdPartyLoginTest.addGoogleAccount(app, "ming@gmail.com", "王小明")
        open()

        activity.viewBinding.chipConnectGoogle.performClick()

        app.waitUntil { chip(activity.viewBinding.chipConnectGoogle) == "解除連結" }
        val idToken = app.server.member("0912345678").bindings["Google"]!![0]
        // The stored value is a JWT. Its second dot-separated part is the base64url-encoded JSON
        // payload, and decoding it shows the token names the device's account.
        assertTrue(String(Base64.getUrlDecoder().decode(idToken.split(".")[1])).contains("\"email\":\"ming@gmail.com\""))
    }

    @Test
    fun anIdentityBoundToAnotherMemberIsRefused() {
        // The same LINE token is bound to another member first, so the bind below must be refused.
        app.server.member("lin@example.com").bindings["Line"] = arrayOf("line-token-lin", "林美華")
        open()

        bindLine("line-token-lin")

        app.waitUntil { app.latestToast() != null }
        assertEquals("此帳號已被綁定", app.latestToast())
        assertEquals("連結", chip(activity.viewBinding.chipConnectLine))
        // The refusal leaves the current member with no LINE entry at all.
        assertFalse(app.server.member("0912345678").bindings.containsKey("Line"))
    }
}
