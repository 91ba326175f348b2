/*
 * Shows the API host's discounts page in a WebView fragment and passes the stored user token to it
 * as a cookie. onCreateView builds the WebView, and onStart then reads the token off the main
 * thread, sets the cookie and loads the page. Links on the API host stay in the view, other web
 * links open through AppUtils, and page script reaches the app through the "Android" bridge.
 */
package com.rennera.shopmore.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.rennera.shopmore.MyApplication
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.view.login.LoginActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.register.RegisterActivity
import com.rennera.shopmore_datastore.PreferencesRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class DiscountsWebView : Fragment() {

    /**
     * This is null until onCreateView runs, and each use goes through ?. so earlier calls do
     * nothing.
     */
    private var webView: WebView? = null
    val url: String = MyApplication.API_URL + "/discounts"
    var firstOpen = true

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        webView = WebView(requireActivity())
        webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
        }
        // Page script calls this as window.Android, and only the bridge methods marked
        // @JavascriptInterface are visible to it.
        webView?.addJavascriptInterface(JavascriptBridge(requireActivity()), "Android")
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (isAppHost(url)) {
                    return false
                }
                // Any link off the app host is consumed by returning true: http and https links
                // open in a separate web view, and other schemes such as mailto are dropped.
                val scheme = Uri.parse(url).scheme
                if (scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)) {
                    AppUtils.openCommonWebView(requireActivity(), url, "")
                }
                return true
            }
        }

        return webView ?: View(requireActivity())
    }

    /**
     * Only hosts are compared, and case is ignored, so a target without a host, such as a relative
     * link, gives false.
     */
    private fun isAppHost(target: String): Boolean {
        val host = Uri.parse(target).host ?: return false
        val appHost = Uri.parse(MyApplication.API_URL).host ?: return false
        return host.equals(appHost, ignoreCase = true)
    }

    /**
     * The toolbar shows again on leaving and is hidden in onResume; both casts require the host
     * activity to be MainPageActivity.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainPageActivity).toolBarIsVisible(true)
    }

    override fun onResume() {
        super.onResume()
        (activity as MainPageActivity).toolBarIsVisible(false)
    }

    override fun onStart() {
        super.onStart()
        // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val token = withContext(Dispatchers.IO) {
                PreferencesRepository(requireActivity()).getUserToken.first()
            }
            // With no token, the page loads with no cookie set.
            if (token.isEmpty()) {
                withContext(Dispatchers.Main) {
                    webView?.loadUrl(url)
                }
                return@launch
            }

            val domain = MyApplication.API_URL.replace("https://", "")
                .replace("http://", "")
                .substringBefore("/")

            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)

            val cookie = "token=${token}; path=/; domain=${domain}; Secure; HttpOnly"

            withContext(Dispatchers.Main) {
                // The cookie is set and flushed before loadUrl so that the first request already
                // carries it.
                cookieManager.setCookie(url, cookie)
                cookieManager.flush()
                if (url.isNotEmpty()) {
                    webView?.loadUrl(url)
                }
            }
        }
    }

    inner class JavascriptBridge(val context: Context) {
        @JavascriptInterface
        fun callHandlers(name: String, url: String) {
            when (name) {

                "navi2APPStore" -> { AppUtils.linkToGooglePlay(requireActivity()) }

                // new window
                "openAPPWindow" -> { AppUtils.openCommonWebView(requireActivity(), url, "") }

                "goNewsDetailPrevPage" -> {
                    // Bridge calls run off the UI thread, so the WebView load is posted to the
                    // main thread, and the same host check as the client decides where the link
                    // goes.
                    GlobalScope.launch(Dispatchers.Main) {
                        if (isAppHost(url)) {
                            webView?.loadUrl(url)
                        } else {
                            AppUtils.openCommonWebView(activity ?: return@launch, url, "")
                        }
                    }
                }

                "navi2Register" -> {
                    val i = Intent(
                        requireActivity(),
                        RegisterActivity::class.java
                    )
                    startActivity(i)
                    // The hosting activity is finished, so back does not return to this page.
                    requireActivity().finish()
                }

                "navi2Login" -> {
                    val i = Intent(
                        requireActivity(),
                        LoginActivity::class.java
                    )
                    startActivity(i)
                    requireActivity().finish()
                }
            }
        }
        //for open common web view
        @JavascriptInterface
        fun openAPPWindow(url: String) {
            // This is a direct entry for page script that matches the openAPPWindow case of
            // callHandlers.
            AppUtils.openCommonWebView(requireActivity(), url, "")
        }
    }
}
