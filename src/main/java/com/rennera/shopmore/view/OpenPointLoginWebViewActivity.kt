/*
 * Runs a login page in a view-bound WebView and turns the page's callback into an activity result.
 * onCreate reads WEB_VIEW_URL into webUrl, enables JavaScript and DOM storage, registers
 * OpenPointJsInterface as "Android" and loads the page. When the page calls openPointLogin, the
 * handler moves to the UI thread and compares the WebView's current URL with webUrl by scheme,
 * host and port. If they match, it parses the JSON into LoginResult and returns the launching
 * intent with RESULT_OK.
 */
package com.rennera.shopmore.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.CommonWebViewBinding
import com.google.gson.Gson

class OpenPointLoginWebViewActivity : AppCompatActivity() {

    private lateinit var viewBinding: CommonWebViewBinding
    var webUrl = ""

    data class LoginResult(
        val isSuccess: String = "",
        val statusCode: Int = 0,
        val description: String = "",
        val data: String = "",
    ) {
        override fun toString(): String =
            "OpMemberToken(isSuccess=$isSuccess, statusCode=$statusCode, description=$description, data=$data)"
    }

    companion object {
        const val WEB_VIEW_URL = "WEB_VIEW_URL"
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
            onBackPressedDispatcher.onBackPressed()
        }

        // Retrieve URL from intent extras
        webUrl = intent.getStringExtra(WEB_VIEW_URL) ?: ""
        supportActionBar?.title = "Open Point 登入"
        viewBinding.toolBar.visibility = View.VISIBLE
        viewBinding.webView.settings.domStorageEnabled = true
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.addJavascriptInterface(OpenPointJsInterface(this), "Android")
        // UrlLoadingClient loads every link in this same WebView, so the login flow stays on this
        // screen.
        viewBinding.webView.webViewClient = UrlLoadingClient()
        viewBinding.webView.loadUrl(webUrl)


    }


    inner class OpenPointJsInterface(val context: Context) {
        @JavascriptInterface
        fun openPointLogin(gid: String) {
            runOnUiThread {
                // WebView.url must be read on the UI thread, so the check runs inside
                // runOnUiThread; a page from another origin gets no result and the screen stays
                // open.
                if (!isTrustedOrigin(viewBinding.webView.url, webUrl)) return@runOnUiThread
                val opLogin = Gson().fromJson(gid, LoginResult::class.java)

                if (opLogin.isSuccess == "True") {
                    // The extras go onto the intent that started this activity, and that same
                    // intent is handed back as the result.
                    intent.putExtra("isSuccess", true)
                } else {
                    intent.putExtra("isSuccess", false)
                }
                intent.putExtra("OpenUid", opLogin.data)


                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }


}

/** True when [url] is on the site of [pageUrl], the page the screen opened: same scheme, host and port. */
internal fun isTrustedOrigin(url: String?, pageUrl: String): Boolean {
    val current = Uri.parse(url ?: return false)
    val expected = Uri.parse(pageUrl)
    // Uri.port is -1 when a URL names no port, so a page URL written with :443 and a current URL
    // without a port give 443 vs -1 and do not match. A URL with no host fails too.
    return current.host != null && current.scheme == expected.scheme &&
        current.host == expected.host && current.port == expected.port
}
