/*
 * Shows notifications in a WebView hosted by this fragment. The page is either a pushed link from
 * the activity intent or the notification page under the API host. onCreateView builds the WebView
 * with JavaScript enabled and registers JsBridge as "Android", so page scripts can open login,
 * register, store or in-app windows. onStart reads the saved user token off the main thread. If a
 * token exists, it is set as a cookie for the API domain before loading; with no token the page
 * loads without one. InAppWebViewClient keeps API-host links inside the WebView and hands other
 * hosts to outside apps.
 */
package com.rennera.shopmore.view.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class NotificationWebView : Fragment() {

    private var webView: WebView? = null
    // The link of a tapped push, else the notification page.
    val url by lazy {
        // Evaluated on first access, which happens in onStart once the activity is attached. An
        // empty extra is treated as absent.
        activity?.intent?.getStringExtra("Notification_Link")?.takeIf { it.isNotEmpty() }
            ?: (MyApplication.API_URL+"/notification")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = WebView(requireActivity())
        webView = v
        webView?.settings?.apply {
            javaScriptEnabled = true // js 允許使用
            domStorageEnabled = true //dom 允許使用
            loadWithOverviewMode = true// 自適應螢幕
            setSupportZoom(false)//可否縮放
            builtInZoomControls = false//可否縮放
        }
        webView?.webViewClient = InAppWebViewClient()
        webView?.addJavascriptInterface(JsBridge(requireActivity()), "Android")
        if (v == null) return View(requireActivity())
        return v
    }

    /**
     * Only the legacy String overload is overridden, so link routing depends on the WebView still
     * calling it.
     */
    class InAppWebViewClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val appHost = Uri.parse(MyApplication.API_URL).host
            val target = Uri.parse(url)
            // The host comparison ignores letter case. Returning false lets the WebView load the
            // link itself.
            if (appHost != null && appHost.equals(target.host, ignoreCase = true)) {
                return false
            }
            try {
                // Any other host is handed to an outside app through ACTION_VIEW.
                view.context.startActivity(Intent(Intent.ACTION_VIEW, target))
            } catch (e: ActivityNotFoundException) {
                // no application can handle this link
            }
            // True is returned even when no app accepted the link, so the WebView never loads
            // off-host pages.
            return true
        }
    }

    inner class JsBridge(val context: Context){
        @JavascriptInterface
        fun callHandlers(name: String, url: String) {
            // The page script picks the action by name, and unknown names do nothing. Calls arrive
            // off the main thread, which is why goBack is posted to the view.
            when (name) {
                "navi2Login" -> {
                    val intent =
                        Intent(requireActivity(), LoginActivity::class.java)
                    startActivity(intent)
                    // Finishing the host activity removes it from the back stack behind the login
                    // or register screen.
                    requireActivity().finish()
                }
                "navi2Register" -> {
                    val intent =
                        Intent(requireActivity(), RegisterActivity::class.java)
                    startActivity(intent)
                    requireActivity().finish()
                }
                "goNewsDetailPrevPage" -> webView?.post { webView?.goBack() }
                "openAPPWindow" -> {
                    // The url here is the script's argument, which shadows the fragment's own url.
                    AppUtils.openCommonWebView(requireActivity(), url, "")
                }
                "navi2APPStore" -> {
                    AppUtils.linkToGooglePlay(requireActivity())
                }
            }
        }

        @JavascriptInterface
        fun openAPPWindow(url: String) {
            // Same target as the "openAPPWindow" handler, but this one passes false as the fourth
            // argument.
            AppUtils.openCommonWebView(requireActivity(), url, "", false)
        }
    }

    override fun onStart() {
        super.onStart()
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the first emitted token value is taken.
            val token = withContext(Dispatchers.IO) { PreferencesRepository(requireActivity()).getUserToken.first() }
            if (token.isEmpty()) {
                withContext(Dispatchers.Main) {
                    webView?.loadUrl(url)
                }
                return@launch
            }
            val domain = MyApplication.API_URL
                .replace("https://", "")
                .replace("http://", "")
                .substringBefore("/")


            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)

            val cookieValue = "token=$token; path=/; domain=$domain;"

            withContext(Dispatchers.Main) {
                cookieManager.setCookie(url, cookieValue)
                // Flushing stores the cookie before loadUrl, so the first request already carries
                // the token.
                cookieManager.flush()

                if (url.isNotEmpty()) {
                    webView?.loadUrl(url)
                }
            }
        }
    }

    /**
     * Hides the host's toolbar while this page is in front. onPause shows it again.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainPageActivity).toolBarIsVisible(false)
    }

    /**
     * Both lifecycle callbacks cast the activity, so the host must be a MainPageActivity.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainPageActivity).toolBarIsVisible(true)
    }
}
