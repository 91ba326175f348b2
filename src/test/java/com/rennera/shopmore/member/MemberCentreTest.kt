/*
 * Tests the member-centre tab of the main page: log out, the about-us web page and the store link.
 * openMemberCentre logs a member in, builds the main page, switches the bottom navigation to the
 * member tab and waits for the log-out button. row lays out a settings list by hand and returns
 * one row by position. The tests follow the intents each tap starts and check their extras, the
 * web view's loaded URL and the effect of its JavaScript bridge.
 */
package com.rennera.shopmore.member

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.MyApplication
import com.rennera.shopmore.view.CommonWebViewActivity
import com.rennera.shopmore.view.guide.GuideActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** Log out, info pages and the store link (main page → member centre tab). */
@RunWith(RobolectricTestRunner::class)
class MemberCentreTest {

    @get:Rule
    val app = AppTestSupport()

    /**
     * Both lateinit fields are set only by openMemberCentre, so each test has to call it first.
     */
    private lateinit var activity: MainPageActivity
    private lateinit var token: String

    private fun openMemberCentre() {
        token = app.storeLoggedInMember("0912345678")
        activity = Robolectric.buildActivity(MainPageActivity::class.java).setup().get()
        activity.requireViewById<BottomNavigationView>(IdRes.bottom_navi).selectedItemId = IdRes.fragment_member_center
        // The log-out button turning visible marks the member tab as loaded, so its lists can be
        // read.
        app.waitUntil { activity.findViewById<View>(IdRes.btn_log_out)?.visibility == View.VISIBLE }
    }

    /**
     * The list is measured and laid out by hand at a fixed size so rows are bound; position is the
     * row's index among the attached children.
     */
    private fun row(list: Int, position: Int): View {
        val rv = activity.requireViewById<RecyclerView>(list)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.getChildAt(position)
    }

    @Test
    fun logOutAfterConfirmingClearsTheSessionAndGoesToTheGuide() {
        openMemberCentre()
        activity.requireViewById<View>(IdRes.btn_log_out).performClick()
        val dialog = app.latestDialog()!!
        assertTrue(app.textsOf(dialog).contains("確定要登出嗎？"))
        app.clickText(dialog, "確定")

        val guide = app.awaitStarted(GuideActivity::class.java)
        assertTrue(guide.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The session behind the old token must be ended on the server as well as wiped locally.
        assertNull(app.currentUserOf(token))
        runBlocking {
            assertEquals("", app.preferences().getUserToken.first())
            assertFalse(app.preferences().getIsLogin.first())
        }
    }

    @Test
    fun aboutUsOpensTheWebPageAndTheLastAboutRowTheStore() {
        openMemberCentre()
        // Throws away the intents started while the main page opened, so the later waits see only
        // the ones the row taps start.
        while (app.nextStartedActivity() != null) Unit
        row(IdRes.rv_about, 0).performClick()
        val page = app.awaitStarted(CommonWebViewActivity::class.java)
        val url = MyApplication.API_URL + "/About"
        assertEquals(url, page.getStringExtra("WEB_VIEW_URL"))
        assertEquals("關於我們", page.getStringExtra("WEB_VIEW_TITLE"))
        // The web page is built from the captured intent so it receives the same URL and title
        // extras.
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, page).setup().get()
        app.waitUntil { shadowOf(web.requireViewById<WebView>(IdRes.web_view)).lastLoadedUrl == url }
        assertEquals("關於我們", web.supportActionBar?.title)
        val webView = web.requireViewById<WebView>(IdRes.web_view)
        // The bridge is the object the page registered under the name Android, which lets the test
        // call it as page script would.
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as CommonWebViewActivity.JsBridge
        webView.loadUrl("https://example.org/") // a link on the page, followed in the view
        bridge.callHandlers("navi2AccountCenter", "")
        // After the view moves to another address, the same call must leave the page open.
        assertFalse(web.isFinishing)
        webView.loadUrl(url)
        bridge.callHandlers("navi2AccountCenter", "") // the page's 返回
        // Only while the view shows the opened URL does the call close the page.
        assertTrue(web.isFinishing)

        // Index 7 is the eighth about row and must open the app's own store listing.
        row(IdRes.rv_about, 7).performClick()
        val store = app.awaitStartedActivity()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.rennera.shopmore"), store.data)
    }
}
