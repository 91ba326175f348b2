/*
 * Checks MainPageActivity's startup from different intents and its bottom-navigation tabs. launch
 * builds the activity from an intent. select switches tabs through the BottomNavigationView and
 * waits for the NavController to reach the same id. webViewOfCurrentTab reaches the shown tab's
 * root view, which is a WebView for the discount and notification tabs. Other tests cover the 401
 * re-login path to the guide and sample mode from the guest intent. Web tests check the URL the
 * WebView was told to load and its token cookie, then fetch the page or call its JavaScript bridge
 * directly.
 */
package com.rennera.shopmore.packages

import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.MyApplication
import com.rennera.shopmore.R
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.view.guide.GuideActivity
import com.rennera.shopmore.view.login.LoginActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.register.RegisterActivity
import com.rennera.shopmore.view.webview.DiscountsWebView
import com.rennera.shopmore.view.webview.NotificationWebView
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main page, its tabs and the two web tabs, from the intents the app starts them with. */
@RunWith(RobolectricTestRunner::class)
class MainPageTest {

    @get:Rule
    val app = AppTestSupport()

    private fun launch(intent: Intent = Intent(app.app, MainPageActivity::class.java)): MainPageActivity =
        Robolectric.buildActivity(MainPageActivity::class.java, intent).setup().get()

    private fun MainPageActivity.select(itemId: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_navi)!!.selectedItemId = itemId
        // The menu item ids double as navigation destination ids, so reaching the destination
        // confirms the tab switch finished.
        app.waitUntil { navController.currentDestination?.id == itemId }
    }

    /**
     * The nav host's primaryNavigationFragment is the current destination's fragment. The cast
     * holds only for tabs whose root view is a WebView.
     */
    private fun MainPageActivity.webViewOfCurrentTab(): WebView =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
            .view as WebView

    @Test
    fun profileAndStoresAreKeptAndTheTabsSwitch() {
        app.storeLoggedInMember("0912345678")
        val activity = launch()
        val users = GlobalContext.get().get<UserDataManager>()

        // Profile and package info both arrive after launch, so the wait covers both before the
        // e-mail is read.
        app.waitUntil { users.userData.userName == "王小明" && users.isSetPackageInfo }
        assertEquals("ming@example.com", users.userData.userEmail)
        // Switching to packages and back is checked by select itself, since it waits for each
        // destination.
        activity.select(R.id.fragment_package)
        activity.select(R.id.fragment_main_page)
    }

    @Test
    fun verifyCodeTargetOpensTheMemberCentre() {
        app.storeLoggedInMember("0912345678")
        val activity = launch(
            Intent(app.app, MainPageActivity::class.java).putExtra(MainPageActivity.targetFragment, MainPageActivity.memberCenterPage)
        )

        app.waitUntil { activity.navController.currentDestination?.id == R.id.fragment_member_center }
    }

    @Test
    fun a401WithAStoredTokenShowsTheReLoginDialogLeadingToGuide() {
        // The preference setters suspend, so runBlocking stores the token and the login flag
        // before launch.
        runBlocking { app.preferences().run { saveUserToken("expired-session"); saveIsLogin(true) } }
        launch()

        app.waitUntil { app.latestDialog()?.isShowing == true && app.latestDialog()!!.findViewById<View>(R.id.btn_confirm)!! != null }
        app.latestDialog()!!.findViewById<View>(R.id.btn_confirm)!!.performClick()

        val next = app.awaitStartedActivity()
        assertEquals(GuideActivity::class.java.name, next.component?.className)
        // CLEAR_TASK makes the guide replace the whole task, so back cannot return to the main
        // page.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun sampleModeIsKeptFromTheGuestIntent() {
        val activity = launch(Intent(app.app, MainPageActivity::class.java).putExtra("isSamplePage", true))

        // The intent extra ends up in AppUtils.isSamplePage, a flag held outside the activity.
        assertTrue(AppUtils.isSamplePage)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_login_reminder)!!.visibility)
    }

    @Test
    fun discountTabLoadsTheMembersPageWithTheTokenCookie() {
        // storeLoggedInMember returns the session token, which the cookie must carry.
        val token = app.storeLoggedInMember("0912345678")
        val activity = launch()
        activity.select(R.id.fragment_discount)
        val url = MyApplication.API_URL + "/discounts"

        app.waitUntil { shadowOf(activity.webViewOfCurrentTab()).lastLoadedUrl == url }
        val cookie = CookieManager.getInstance().getCookie(url)
        assertEquals("token=$token", cookie)
        // The WebView loads nothing under Robolectric: the page is fetched over https with the cookie it holds.
        fun page(cookie: String?) = OkHttpClient().newCall(
            Request.Builder().url(url).apply { if (cookie != null) header("Cookie", cookie) }.build()
        ).execute().use { it.body()!!.string() }
        assertTrue(page(cookie).contains("蝦皮購物 滿500折100")) // the coupons, listed to a member only
        assertFalse(page(null).contains("滿500折100"))
    }

    @Test
    fun notificationTabLoadsTheServersPageWithTheTokenCookieAndItsBridgeOpensRegistration() {
        val token = app.storeLoggedInMember("0912345678")
        val activity = launch()
        activity.select(R.id.fragment_notification)
        val url = MyApplication.API_URL + "/notification"
        val webView = activity.webViewOfCurrentTab()

        app.waitUntil { shadowOf(webView).lastLoadedUrl == url }
        assertEquals("token=$token", CookieManager.getInstance().getCookie(url))
        (shadowOf(webView).getJavascriptInterface("Android") as NotificationWebView.JsBridge).callHandlers("navi2Register", "")
        assertEquals(RegisterActivity::class.java.name, app.awaitStartedActivity().component?.className)
    }
}
