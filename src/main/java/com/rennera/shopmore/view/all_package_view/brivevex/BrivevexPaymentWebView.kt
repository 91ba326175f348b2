/*
 * Hosts a payment page in a full-screen WebView inside a Compose scaffold and returns its outcome
 * to the launching activity. The start URL comes from an intent extra, and its origin becomes the
 * only origin whose pages may call the JavaScript bridge. A WebViewClient passes the origin of
 * every page that starts loading to the bridge, which compares it with the allowed origin before
 * acting. A valid callback finishes the activity with RESULT_OK and a pageTag extra, while the app
 * bar's navigation action finishes it with RESULT_CANCELED.
 */
package com.rennera.shopmore.view.all_package_view.brivevex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.google.gson.Gson
import com.rennera.shopmore.view.composeui.ShopmoreAppBar

class BrivevexPaymentWebView : ComponentActivity() {

    companion object {
        /**
         * Intent extra key under which the caller passes the start URL; a missing extra falls back
         * to an empty string.
         */
        const val BRIVEVEX_URL = "BRIVEVEX_URL"
    }

    var webView:WebView?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val brivevexUrl = intent.getStringExtra(BRIVEVEX_URL)?:""
        enableEdgeToEdge()
        setContent {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {

                WebViewScreen(url = brivevexUrl)
            }
        }
    }

    private fun originOf(pageUrl: String?): String? {
        if (pageUrl == null) return null
        val uri = Uri.parse(pageUrl)
        if (uri.scheme == null || uri.authority == null) return null
        return "${uri.scheme}://${uri.authority}"
    }

    @Composable
    fun WebViewScreen(url:String){

        val context = LocalContext.current
        val allowedOrigin = originOf(url)

        // The navigation action casts the composition context to this activity, cancels with
        // RESULT_CANCELED and closes the screen.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ShopmoreAppBar(title = "Brivevex"
                    , navigationOnClick ={
                        val activity = context as BrivevexPaymentWebView
                        activity.setResult(RESULT_CANCELED)
                        activity.finish()
                    })

            },
            containerColor = Color.White
        ) { innerPadding ->
            // Composable that wraps WebView
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        webView = this
                        settings.apply {
                            javaScriptEnabled = true
                        }
                        // The bridge holds this activity so its callback can set the result and
                        // finish it.
                        val bridge = BrivevexCallbackBridge(this@BrivevexPaymentWebView)
                        bridge.allowedOrigin = allowedOrigin
                        // The first page is url itself; onPageStarted tracks every later page.
                        bridge.pageOrigin = allowedOrigin
                        // Pages reach the bridge through the global name Android, for example by
                        // calling Android.brivevexCallback with a JSON string.
                        addJavascriptInterface(bridge, "Android")
                        webViewClient = object : WebViewClient() {

                            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                super.onPageStarted(view, url, favicon)
                                // Runs on each navigation, so once the page moves to another
                                // origin the bridge ignores callbacks.
                                bridge.pageOrigin = originOf(url)
                            }

                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest
                            ): Boolean {
                                // Loads every requested URL in this same view and returns true so
                                // the default handling is skipped; each hop then passes through
                                // onPageStarted.
                                if (request.url != null && view != null) {
                                    view.loadUrl(request.url.toString())
                                }
                                return true
                            }

                        }
                    }
                },
                modifier = Modifier.
                padding(innerPadding)
                    .fillMaxSize(),
                update = { webView ->
                    webView.loadUrl(url)  // Directly set URL in composable
                }
            )

        }


    }


    class BrivevexCallbackBridge(val context: Activity) {

        /**
         * JavascriptInterface methods run on a WebView background thread while onPageStarted
         * writes on the UI thread, so both origins are volatile.
         */
        @Volatile
        var allowedOrigin: String? = null

        @Volatile
        var pageOrigin: String? = null

        @JavascriptInterface
        fun brivevexCallback(callback: String) {
            // Acts only when an allowed origin exists and the current page has exactly that
            // origin; otherwise the call is dropped silently.
            if (allowedOrigin == null || pageOrigin != allowedOrigin) return
            val gson = Gson()
            // Parses the JSON payload into PageTag and returns its pageTag value as an extra of
            // the same name.
            val pageTag = gson.fromJson(callback, PageTag::class.java)
            val resultIntent = Intent().putExtra("pageTag",pageTag.pageTag)
            context.setResult(RESULT_OK,resultIntent)
            context.finish()
        }


    }


}
