/*
 * Loads every navigation in the same WebView and returns true, so the system does not open it
 * elsewhere.
 */
package com.rennera.shopmore.view

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlLoadingClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        view?.loadUrl(request.url.toString())
        return true
    }


}
