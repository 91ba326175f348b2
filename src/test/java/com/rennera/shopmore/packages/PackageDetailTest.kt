/*
 * Drives PackageDetailActivity for package 101 against app.server, checking four things: what the
 * detail shows, what the tracking button does, and the support form sent from it with a good and a
 * bad address. Each test launches through launchDetail, which passes the id as the "packageId"
 * extra, then polls with app.waitUntil because the package and its trace arrive after setup. Tests
 * that need a member call storeLoggedInMember before launching. The logged-out test skips that
 * call, so its tracking tap meets the registration prompt. Results are checked on both sides: the
 * activity's views and the server's records of tracked ids and sent messages.
 */
package com.rennera.shopmore.packages

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.R
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.package_detail.PackageDetailActivity
import com.rennera.shopmore.view.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Package detail with its trace, tracking from the detail, and the contact form about the package. */
@RunWith(RobolectricTestRunner::class)
class PackageDetailTest {

    @get:Rule
    val app = AppTestSupport()

    /**
     * setup() takes the activity through create, start and resume, so its views exist on return,
     * though data loaded from the server may still be on its way.
     */
    private fun launchDetail(packageId: Int): PackageDetailActivity =
        Robolectric.buildActivity(
            PackageDetailActivity::class.java,
            Intent(app.app, PackageDetailActivity::class.java).putExtra("packageId", packageId)
        ).setup().get()

    /**
     * The !! makes a missing view fail the test at once instead of yielding null text.
     */
    private fun PackageDetailActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun PackageDetailActivity.openSupport() {
        // Waiting for D1000001 means the package has loaded before support opens, and the send
        // test later expects that same number in the message.
        app.waitUntil { text(R.id.tv_shipping_number) == "D1000001" }
        findViewById<View>(R.id.tv_contact_cs)!!.performClick()
        app.waitUntil { findViewById<View>(R.id.btn_send)!! != null }
    }

    @Test
    fun detailShowsThePackageAndItsTraceAndTrackingReachesTheServerAndHome() {
        // Logged in before launch, so the tracking tap below is filed on the server under this
        // account instead of raising the register prompt.
        app.storeLoggedInMember("0912345678")
        val detail = launchDetail(101)

        app.waitUntil { detail.text(R.id.tv_shipping_number) == "D1000001" }
        assertEquals("蝦皮購物", detail.text(R.id.tv_shipping_shop_name))
        val trace = detail.findViewById<RecyclerView>(R.id.rv_shipping_tracking)!!
        // Polled on row texts because the trace list is filled only after the package loads.
        app.waitUntil { app.textsOf(trace).contains("包裹配送中") }
        // The newest step is the first row and the one highlighted as current.
        val steps = (0 until trace.childCount).map { trace.getChildAt(it).findViewById<TextView>(R.id.shipping_status)!! }
        // Reads the laid-out child rows, so both steps must be on screen. The newest step, 包裹配送中,
        // comes first.
        assertEquals(listOf("包裹配送中", "賣家已寄件"), steps.map { it.text.toString() })
        // The current step is told apart only by its text colour, tracking_orange; the older row
        // must not have it.
        assertEquals(listOf(true, false), steps.map { it.currentTextColor == detail.getColor(R.color.tracking_orange) })

        detail.findViewById<View>(R.id.tv_tracking)!!.performClick()
        // Success is read from the member record on the server, not from any change on the button.
        app.waitUntil { app.server.member("0912345678").tracked.contains(101) }

        // A home screen built after the tracking call loads its list from the server, so the
        // package must be in it for this wait to end.
        val home = Robolectric.buildActivity(MainPageActivity::class.java, Intent(app.app, MainPageActivity::class.java)).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rv_track_package_list)!!
        app.waitUntil { app.textsOf(list).contains("D1000001") }
    }

    @Test
    fun trackingWhenLoggedOutOffersRegistrationAndChangesNothing() {
        val detail = launchDetail(101)
        // A click before the listener is attached would do nothing, so the test waits until the
        // view has one.
        app.waitUntil { detail.findViewById<View>(R.id.tv_tracking)!!.hasOnClickListeners() }

        detail.findViewById<View>(R.id.tv_tracking)!!.performClick()
        val dialog = app.latestDialog()!!
        assertTrue(app.textsOf(dialog).contains(detail.getString(R.string.no_login_alert)))
        app.clickText(dialog, detail.getString(R.string.next_to_register_page))

        assertEquals(RegisterActivity::class.java.name, app.awaitStartedActivity().component?.className)
        // The member's record on the server still lacks 101, so the refused tap sent nothing.
        assertTrue(app.server.member("0912345678").tracked.none { it == 101 })
    }

    @Test
    fun contactingSupportAboutThePackageSendsTheMessage() {
        app.storeLoggedInMember("0912345678")
        val detail = launchDetail(101)
        detail.openSupport()
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_email_hint)!!.visibility) // hidden on open; shown when the address is changed to an invalid one

        detail.findViewById<EditText>(R.id.edit_mail)!!.setText("ming@example.com")
        detail.findViewById<EditText>(R.id.edit_message)!!.setText("請問包裹何時到店？")
        detail.findViewById<View>(R.id.btn_send)!!.performClick()

        app.waitUntil { app.latestDialog()?.let { app.textsOf(it).contains("發送成功") } == true }
        // single() also fails unless exactly one package message reached the server, so a double
        // send would be caught here.
        val sent = app.server.messages().single { it.kind == "package" }
        // paymentNo carries the shipping number shown in the detail, not the numeric package id
        // 101.
        assertEquals("D1000001", sent.body.get("paymentNo").asString)
        assertEquals("請問包裹何時到店？", sent.body.get("message").asString)

        // The dialog closes by itself after 3 s and only the support page goes back: the detail stays.
        app.waitUntil { app.latestDialog()?.isShowing == false }
        app.waitUntil { detail.findViewById<View>(R.id.tv_contact_cs) != null }
        assertFalse(detail.isFinishing)
    }

    @Test
    fun anInvalidEmailIsRefusedAndNothingIsSent() {
        app.storeLoggedInMember("0912345678")
        val detail = launchDetail(101)
        detail.openSupport()

        detail.findViewById<EditText>(R.id.edit_mail)!!.setText("ming-at-example")
        detail.findViewById<EditText>(R.id.edit_message)!!.setText("請問包裹何時到店？")
        detail.findViewById<View>(R.id.btn_send)!!.performClick()

        // The toast is read straight after the click, so the address check runs on the tap itself,
        // before any network step.
        assertEquals("請確認信箱欄位是否正確", app.latestToast())
        // The button stays enabled so the address can be corrected and sent again.
        assertTrue(detail.findViewById<View>(R.id.btn_send)!!.isEnabled)
        // Gives any background send time to reach the server before the check that none arrived.
        Thread.sleep(300)
        assertTrue(app.server.messages().none { it.kind == "package" })
    }
}
