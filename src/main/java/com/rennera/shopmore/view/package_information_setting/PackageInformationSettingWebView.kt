/*
 * Shows the store map web page in an Android WebView, sized to the caller's padding. createWebView
 * builds the view once: it turns on JavaScript and DOM storage and registers a StoreMapBridge,
 * holding the view model, context and onClose, under the name Android. Link navigation goes
 * through WebViewUrlClient, which loads only URLs whose scheme, host and port match API_URL.
 */
package com.rennera.shopmore.view.package_information_setting

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.rennera.shopmore.MyApplication

class PackageInformationSettingWebView(
    private val viewModel: PackageInfoSettingViewModel,
    private val onClose: () -> Unit
) {

    @Composable
    operator fun invoke(innerPadding : PaddingValues) {
        val modifier = Modifier.padding(innerPadding).fillMaxSize()
        // The factory builds and configures the view, and update then loads the map page into it.
        AndroidView(
            factory = { createWebView(viewModel, onClose, it) },
            modifier = modifier,
            update = { loadMapPage(it) }
        )
    }

    companion object {
        private fun loadMapPage(view: WebView) {
            // The address is API_URL followed by the Map path and a customType=Receiver query.
            view.loadUrl("${MyApplication.API_URL}/Map?customType=Receiver")
        }

        private fun createWebView(viewModel: PackageInfoSettingViewModel,onClose: () -> Unit,context: Context): WebView {
            val webView = WebView(context)
            webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.domStorageEnabled = true
            // The map page reports the chosen store back through this bridge
            webView.addJavascriptInterface(StoreMapBridge(viewModel,context,onClose), "Android")
            webView.webViewClient = WebViewUrlClient()
            return webView
        }
    }

    // Keeps navigation within the map page's origin inside this WebView
    private class WebViewUrlClient : WebViewClient() {
        /**
         * This always returns true, so the WebView never follows a link on its own. A same-origin
         * URL is loaded again explicitly into the same view, and any other URL is dropped.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest
        ): Boolean {
            if (request.url != null && isSameOrigin(request.url)) {
                if (view != null) {
                    view.loadUrl(request.url.toString())
                }
            }
            return true
        }

        private fun isSameOrigin(url: Uri): Boolean {
            val base = Uri.parse(MyApplication.API_URL)
            return url.scheme.equals(base.scheme, ignoreCase = true) &&
                url.host.equals(base.host, ignoreCase = true) &&
                url.port == base.port
        }
    }
}
