/*
 * Robolectric tests of third-party login from the login screen and from the guide. Each test
 * either binds an identity to the seeded member on the stub server, or relies on a binding in the
 * seed. It then plays the identity provider's part: it builds the provider's activity from the
 * started intent, or gives back a hand-made result, or posts to the login page and calls the app's
 * JavaScript bridge with the page's answer. The result is then delivered to the opening activity.
 * Success is checked by the main page starting and the stored token belonging to the expected
 * member. An unbound identity must offer registration, and an empty login page answer must show a
 * toast. The companion's helpers are shared with other test classes.
 */
package com.rennera.shopmore.login

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.gson.Gson
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.MyApplication
import com.rennera.shopmore.R
import com.rennera.shopmore.view.OpenPointLoginWebViewActivity
import com.rennera.shopmore.view.guide.GuideActivity
import com.rennera.shopmore.view.login.LoginActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.register.RegisterActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Logging in with a LINE, Google, Facebook or OpenPoint identity, from the login screen and from the guide. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyLoginTest {

    /**
     * The shared support object: it gives the stub server, the stored preferences and the waits
     * for started activities and dialogs.
     */
    @get:Rule
    val app = AppTestSupport()

    /** Taps the LINE button, lets the LINE screen answer for the user holding [lineToken] and hands its result back. */
    private fun logInWithLine(activity: Activity, lineToken: String?) {
        activity.findViewById<View>(R.id.btn_line_login)!!.performClick()
        // The intent the app started for LINE; it is reused both to build the LINE screen and as
        // the request its result answers.
        val request = app.awaitStarted(LineAuthenticationActivity::class.java)
        val lineScreen = Robolectric.buildActivity(
            LineAuthenticationActivity::class.java,
            Intent(request).apply { if (lineToken != null) putExtra(LineAuthenticationActivity.EXTRA_ACCESS_TOKEN, lineToken) }
        ).setup().get()
        // The LINE screen's result code and intent are handed back as the answer to the original
        // request.
        shadowOf(activity).receiveResult(request, shadowOf(lineScreen).resultCode, shadowOf(lineScreen).resultIntent)
    }

    private fun assertLoggedInAs(name: String) {
        // Checks both the login flag and that the stored token maps to a profile containing
        // [name].
        val token = runBlocking { app.preferences().getUserToken.first() }
        assertTrue(runBlocking { app.preferences().getIsLogin.first() })
        assertTrue(app.currentUserOf(token).orEmpty().contains(name))
    }

    @Test
    fun aBoundLineIdentityLogsInFromTheLoginScreen() {
        // Binds this LINE token to the seeded member, so the server can resolve it at login.
        app.server.member("0912345678").bindings["Line"] = arrayOf("line-token-ming", "王小明")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        logInWithLine(activity, "line-token-ming")

        app.awaitStarted(MainPageActivity::class.java)
        assertLoggedInAs("王小明")
    }

    /** A Google account of 王小明 on the device, bound on the server. */
    private fun addBoundGoogleAccount() {
        addGoogleAccount(app, "ming@gmail.com", "王小明")
        // The device account and the server binding use the same email, so the identity the
        // provider returns matches the binding.
        app.server.member("0912345678").bindings["Google"] = arrayOf("ming@gmail.com", "王小明")
    }

    @Test
    fun aBoundGoogleAccountLogsInFromTheLoginScreenThroughCredentialManager() {
        addBoundGoogleAccount()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.btn_google_login)!!.performClick()

        app.awaitStarted(MainPageActivity::class.java)
        assertLoggedInAs("王小明")
    }

    @Test
    fun aBoundGoogleAccountLogsInFromTheGuide() {
        addBoundGoogleAccount()
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()

        guide.findViewById<View>(R.id.btn_google_login)!!.performClick()

        app.awaitStarted(MainPageActivity::class.java)
        assertLoggedInAs("王小明")
    }

    /**
     * Uses the login screen's Facebook button; the guide tests call the companion helper with the
     * guide's own activity.
     */
    private fun logInWithFacebook(activity: Activity, facebookId: String, name: String) =
        logInWithFacebook(app, activity, activity.findViewById(R.id.btn_facebook_login)!!, facebookId, name)

    @Test
    fun aBoundFacebookAccountLogsInFromTheLoginScreen() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        logInWithFacebook(activity, "fb-1001", "王小明") // bound in the seed

        app.awaitStarted(MainPageActivity::class.java)
        assertLoggedInAs("王小明")
    }

    @Test
    fun aBoundFacebookAccountLogsInFromTheGuide() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()

        logInWithFacebook(guide, "fb-1001", "王小明")

        app.awaitStarted(MainPageActivity::class.java)
        assertLoggedInAs("王小明")
    }

    @Test
    fun anUnboundIdentityGetsTheDialogOfferingRegistration() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        // This token has no binding on the server, so login must not go through.
        logInWithLine(activity, "line-token-of-nobody")

        app.waitUntil { app.latestDialog()?.isShowing == true }
        val dialog = app.latestDialog()!!
        assertTrue(app.textsOf(dialog).contains(activity.getString(R.string.no_binding_third_party_account)))
        // Taps the dialog's register option, which must open the register screen.
        app.clickText(dialog, activity.getString(R.string.member_regist))
        app.awaitStarted(RegisterActivity::class.java)
    }

    /** Opens the OpenPoint page from the guide; the user submits [account] there and the page calls the app's bridge. */
    private fun logInWithOpenPoint(account: String) {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // The login page URL is fetched at start, so the button is pressed only after it has been
        // stored.
        app.waitUntil { runBlocking { app.preferences().getOPMemberUrl.first() }.isNotEmpty() }
        guide.findViewById<View>(R.id.btn_op_login)!!.performClick()
        // The login page finishes itself once the bridge has been called.
        assertTrue(signInOnOpenPointPage(app, guide, account).isFinishing)
    }

    @Test
    fun aBoundOpenPointMemberLogsInFromTheGuideThroughThePagesBridge() {
        app.server.member("0912345678").bindings["OpenPoint"] = arrayOf("OP-ming", "王小明")

        logInWithOpenPoint("ming")

        app.awaitStarted(MainPageActivity::class.java)
        assertLoggedInAs("王小明")
    }

    @Test
    fun theLoginScreenOpensTheOpenPointPageTheServerGivesNow() {
        app.server.member("0912345678").bindings["OpenPoint"] = arrayOf("OP-ming", "王小明")
        // An outdated URL is stored first. signInOnOpenPointPage() still expects the current
        // /OpenPoint/Login URL, so the screen must use the server's current one.
        runBlocking { app.preferences().saveOPMemberUrl(MyApplication.API_URL + "/OpenPoint/OldLogin") } // from an earlier visit
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.btn_op_login)!!.performClick()

        assertTrue(signInOnOpenPointPage(app, activity, "ming").isFinishing)
        app.awaitStarted(MainPageActivity::class.java)
        assertLoggedInAs("王小明")
    }

    @Test
    fun noOpenPointTokenShowsTheToast() {
        // An empty account also sends an empty password, so the page gives no token.
        logInWithOpenPoint("")

        app.waitUntil { app.latestToast() != null }
        assertEquals("無法取得OpenPoint Token", app.latestToast())
    }

    companion object {
        /**
         * On the OpenPoint page that [opener] started, the user submits [account]; the page's answer calls the app's
         * JavaScript bridge and the page's result goes back to [opener]. Returns the page.
         */
        fun signInOnOpenPointPage(app: AppTestSupport, opener: Activity, account: String): Activity {
            // The intent the opener started; its URL extra is the page that was asked for.
            val request = app.awaitStarted(OpenPointLoginWebViewActivity::class.java)
            val url = request.getStringExtra(OpenPointLoginWebViewActivity.WEB_VIEW_URL)!!
            assertEquals(MyApplication.API_URL + "/OpenPoint/Login", url)
            val page = Robolectric.buildActivity(OpenPointLoginWebViewActivity::class.java, request).setup().get()

            // The form is posted to the same URL by the test itself, and the HTML it returns
            // stands for what the page would run.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use {
                // Each value is URL-encoded as a form body; the password is empty only when the
                // account is.
                it.write("account=${URLEncoder.encode(account, "UTF-8")}&password=${if (account.isEmpty()) "" else "pw"}".toByteArray())
            }
            val html = connection.inputStream.bufferedReader().use { it.readText() }
            // Captures the argument of the Android.openPointLogin(...) call that ends the returned
            // script.
            val literal = Regex("""Android\.openPointLogin\((.*)\)</script>""").find(html)!!.groupValues[1]
            // The argument is a quoted JavaScript string, and Gson removes the quotes and escapes,
            // leaving the JSON text the bridge receives.
            val json = Gson().fromJson(literal, String::class.java) // the page's JavaScript string
            val bridge = shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)!!).getJavascriptInterface("Android")
            // The bridge's class is not referenced here, so its openPointLogin(String) is called
            // by reflection.
            bridge.javaClass.getMethod("openPointLogin", String::class.java).invoke(bridge, json)

            // The page's result goes back to [opener] as the answer to the request it started.
            shadowOf(opener).receiveResult(request, shadowOf(page).resultCode, shadowOf(page).resultIntent)
            return page
        }

        /** A Google account [email] of [name] on the device; androidx.credentials asks the app's provider for it. */
        fun addGoogleAccount(app: AppTestSupport, email: String, name: String) {
            // No system credential service: androidx.credentials asks the Google account provider the app declares.
            ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
            // "com.google" is the account type a Google account is read under; the name is kept as
            // the account's user data.
            val account = Account(email, "com.google")
            shadowOf(AccountManager.get(app.app)).addAccount(account)
            AccountManager.get(app.app).setUserData(account, "name", name)
        }

        /**
         * Taps [button] of [activity] (a Facebook login); Facebook's login screen cannot be had, so its result for the
         * person [facebookId] is handed back as the SDK's FacebookActivity gives it. The app then asks the Graph
         * stand-in for the profile.
         */
        fun logInWithFacebook(app: AppTestSupport, activity: Activity, button: View, facebookId: String, name: String) {
            // Must run before the login, so the SDK's profile request reaches the stub server.
            FacebookGraphRoute.install()
            // The stub server issues the token that the Graph requests later present, so it knows
            // which person to answer for.
            val facebookToken = app.server.issueFacebookToken(facebookId, name)
            button.performClick()
            val started = app.awaitStarted(FacebookActivity::class.java)
            // The bundle's class loader must be set so the LoginClient.Request parcelable can be
            // read back.
            val request = started.getBundleExtra(LoginFragment.REQUEST_KEY)!!.run {
                classLoader = LoginClient.Request::class.java.classLoader
                getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
            }
            // The token carries the request's application id and permissions, so it matches the
            // request it answers.
            val token = AccessToken(facebookToken, request.applicationId, facebookId, request.permissions, null, null,
                AccessTokenSource.WEB_VIEW, null, null, null)
            val result = Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
            // Delivered with RESULT_OK to the activity that started the Facebook screen, as that
            // screen's result.
            shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result)
        }
    }
}
