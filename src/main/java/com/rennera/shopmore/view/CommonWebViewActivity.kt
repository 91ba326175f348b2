/*
 * Shows one web page whose URL, title, toolbar visibility and link mode arrive as intent extras
 * under the companion keys. onCreate reads those extras and sets up the WebView with JavaScript,
 * DOM storage, the JsBridge and a BrowserWebViewClient. onStart then loads webUrl, first writing a
 * token cookie when a stored user token exists. Page scripts call back through JsBridge, which can
 * finish this screen, open login, registration or another instance of this screen, or return a
 * parsed member result to the caller.
 */
package com.rennera.shopmore.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ui.binding.CommonWebViewBinding
import com.google.gson.Gson
import com.rennera.shopmore.MyApplication
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.view.login.LoginActivity
import com.rennera.shopmore.view.register.RegisterActivity
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class CommonWebViewActivity : AppCompatActivity() {
    companion object {
        const val WEB_VIEW_TITLE = "WEB_VIEW_TITLE"
        const val WEB_VIEW_URL = "WEB_VIEW_URL"
        const val SHOULD_SHOW_TITLE = "SHOULD_SHOW_TITLE"
        const val SHOULD_OPEN_LINK_IN_BROWSER = "SHOULD_OPEN_LINK_IN_BROWSER"
    }

    /**
     * Set in onCreate and read by onStart and the bridge, so both depend on onCreate having run
     * first.
     */
    lateinit var viewBinding: CommonWebViewBinding
    /**
     * In the token paths of onStart, an empty value means nothing is loaded.
     */
    var webUrl = ""

    private fun onNavigationClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = CommonWebViewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewBinding.toolBar.setNavigationOnClickListener {
            onNavigationClick(it)
        }

        webUrl = intent.getStringExtra(WEB_VIEW_URL) ?: ""
        // When the extras are absent, the toolbar is shown and links stay inside the WebView.
        val shouldShowTitle = intent.getBooleanExtra(SHOULD_SHOW_TITLE, true)
        val webViewTitle = intent.getStringExtra(WEB_VIEW_TITLE) ?: ""
        val shouldOpenLinkInBrowser =
            intent.getBooleanExtra(SHOULD_OPEN_LINK_IN_BROWSER, false)

        supportActionBar?.title = webViewTitle

        // For one fixed title the WebView gets a 40dp top margin, converted to pixels with the
        // screen density. At density 2.0 that is 80px.
        if (webViewTitle == "關於我們") {
            val constraintLayout = viewBinding.webView.layoutParams as ConstraintLayout.LayoutParams
            constraintLayout.setMargins(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40F,
                    resources.displayMetrics
                ).toInt(),
                0,
                0
            )
            // Assigning layoutParams back makes the view apply the changed margin.
            viewBinding.webView.layoutParams = constraintLayout
        }

        viewBinding.toolBar.visibility = if (shouldShowTitle) View.VISIBLE else View.GONE
        viewBinding.webView.settings.domStorageEnabled = true
        viewBinding.webView.settings.javaScriptEnabled = true
        // Exposes JsBridge to page scripts as window.Android.
        viewBinding.webView.addJavascriptInterface(
            JsBridge(this),
            "Android"
        )
        viewBinding.webView.webViewClient = BrowserWebViewClient(shouldOpenLinkInBrowser, this)
    }

    override fun onResume() {
        super.onResume()
        Log.d("", "")
    }

    /**
     * Runs on every start, so returning to this screen reloads the page.
     */
    override fun onStart() {
        super.onStart()

        // For one fixed toolbar title the URL loads directly, with no token lookup or cookie, even
        // when webUrl is empty.
        if (supportActionBar?.title == "Open Point 登入")
            viewBinding.webView.loadUrl(webUrl)
        else {
            lifecycleScope.launch {
                // Reads the stored token once on the IO dispatcher; first() takes the flow's
                // current value.
                val token = withContext(Dispatchers.IO) {
                    PreferencesRepository(this@CommonWebViewActivity).getUserToken.first()
                }

                // Without a token the page loads with no cookie.
                if (token.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        if (webUrl.isNotEmpty()) {
                          viewBinding.webView.loadUrl(webUrl)
                        }
                    }
                    return@launch
                }

                // Host part of the API URL, used as the cookie domain
                val host = MyApplication.API_URL
                    .replace("https://", "")
                    .replace("http://", "")
                    .substringBefore("/")
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                val cookie = "token=$token; path=/; domain=$host; Secure; HttpOnly"

                withContext(Dispatchers.Main) {
                    // The cookie is set for webUrl itself and flushed before loadUrl is called.
                    cookieManager.setCookie(
                        webUrl,
                        cookie
                    )
                    cookieManager.flush()
                    if (webUrl.isNotEmpty()) {
                        viewBinding.webView.loadUrl(webUrl)
                    }
                }

            }
        }
    }

    /**
     * Shape of the JSON that openPointLogin parses; the defaults fill any fields the JSON omits.
     */
    data class OpMemberToken(
        val isSuccess: String = "",
        val statusCode: Int = 0,
        val description: String = "",
        val data: String = ""
    )

    /**
     * JavascriptInterface methods are called off the UI thread, so each one posts its work with
     * runOnUiThread. Each also returns early unless isTrustedOrigin accepts the WebView's current
     * URL against webUrl.
     */
    inner class JsBridge(val context: Context) {
        @JavascriptInterface
        fun callHandlers(name: String, url: String) = runOnUiThread {
            if (!isTrustedOrigin(viewBinding.webView.url, webUrl)) return@runOnUiThread
            // Unknown names do nothing, and url is used only by the openAPPWindow case.
            when (name) {
                "navi2Login" -> {
                    // Login and registration replace this screen: the new activity starts, then
                    // this one finishes.
                    val loginPage = Intent(this@CommonWebViewActivity, LoginActivity::class.java)
                    startActivity(loginPage)
                    finish()
                }

                "navi2Register" -> {
                    val loginPage = Intent(this@CommonWebViewActivity, RegisterActivity::class.java)
                    startActivity(loginPage)
                    finish()
                }

                "navi2AccountCenter" -> {
                    finish()
                }

                "goNewsDetailPrevPage" -> {
                    runOnUiThread { onBackPressedDispatcher.onBackPressed() }
                }

                "goQuestionsPrevPage" -> {
                    finish()
                }

                "navi2APPStore" -> {
                    AppUtils.linkToGooglePlay(this@CommonWebViewActivity)
                }

                "openAPPWindow" -> {
                    // Opens url in another instance of this screen with an empty title.
                    AppUtils.openCommonWebView(this@CommonWebViewActivity, url, "")
                }
            }
        }

        @JavascriptInterface
        fun openAPPWindow(url: String) = runOnUiThread {
            if (!isTrustedOrigin(viewBinding.webView.url, webUrl)) return@runOnUiThread
            AppUtils.openCommonWebView(this@CommonWebViewActivity, url, "")
        }

        @JavascriptInterface
        fun openPointLogin(gid: String) = runOnUiThread {
            if (!isTrustedOrigin(viewBinding.webView.url, webUrl)) return@runOnUiThread
            val gson = Gson()

            val opMemberToken = gson.fromJson(
                gid,
                OpMemberToken::class.java
            )
            // Only the exact string "True" counts as success; "true" or any other value gives
            // false.
            if (opMemberToken.isSuccess == "True") {
                // The extras go on the intent that launched this activity, and that intent is
                // returned as result data with RESULT_OK even on failure.
                intent.putExtra("isSuccess", true)
            } else {
                intent.putExtra("isSuccess", false)
            }
            // OpenUid carries the data field, which is empty when the JSON lacks it.
            intent.putExtra("OpenUid", opMemberToken.data)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
