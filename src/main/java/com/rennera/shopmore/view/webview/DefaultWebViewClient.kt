/*
 * Supplies a WebView client that keeps every URL loading inside the WebView itself.
 */
package com.rennera.shopmore.view.webview

import android.webkit.WebView
import android.webkit.WebViewClient

class DefaultWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }
}
