/*
 * Shows the page named by the WEB_VIEW_URL extra in a full-screen WebView inside Compose, and lets
 * that page close the screen through a JavaScript bridge. The WebView gets PageFinishedClient,
 * whose injected script calls the bridge's onBackPressed, and WebAppInterface registered as
 * "Android". A call to openPointLogin parses the JSON it is given, puts isSuccess and OpenUid
 * extras in a new Intent, returns that Intent with RESULT_OK and finishes the activity.
 */
package com.rennera.shopmore.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.gson.Gson

class CommonWebViewComposeActivity : ComponentActivity() {

    var webView: WebView? = null

    companion object {
        const val WEB_VIEW_URL = "WEB_VIEW_URL"
        const val WEB_VIEW_TITLE = "WEB_VIEW_TITLE"
    }

    @Composable
    fun WebViewScreen(url: String) {
        // The factory builds the WebView once and attaches the client and bridge, and update then
        // runs on that view to load url, so the page only loads after both are in place.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    webView = this
                    settings.javaScriptEnabled = true
                    webViewClient = PageFinishedClient()
                    addJavascriptInterface(WebAppInterface(this@CommonWebViewComposeActivity),"Android")
                }
            },
            update = { view ->
                view.loadUrl(url)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrieve URL from intent extras
        val webViewUrl = intent.getStringExtra(WEB_VIEW_URL) ?: ""
        intent.getStringExtra(WEB_VIEW_TITLE)

        setContent {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                WebViewScreen(webViewUrl)
            }
        }
    }


    class WebAppInterface(val context: Activity) {

        @JavascriptInterface
        fun onBackPressed() {
            context.finish()
        }

        @JavascriptInterface
        fun openPointLogin(gid: String) {
            val data = Intent()
            val opLogin = Gson().fromJson(gid, OpMemberToken::class.java)

            // Only the exact string "True" counts as success, so "true" or a missing value puts
            // false into the result.
            if (opLogin.isSuccess == "True") {
                data.putExtra("isSuccess", true)
            } else {
                data.putExtra("isSuccess", false)
            }
            data.putExtra("OpenUid", opLogin.data)


            context.setResult(RESULT_OK, data)
            context.finish()

        }


    }

}
