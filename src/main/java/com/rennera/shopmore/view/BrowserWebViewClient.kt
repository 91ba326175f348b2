package com.rennera.shopmore.view

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class BrowserWebViewClient(private val shouldOpenLinkInBrowser: Boolean, private val activity: CommonWebViewActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        if (request.url != null) {
            if (shouldOpenLinkInBrowser) {
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                activity.startActivity(intent)
            } else {
                view?.loadUrl(request.url.toString())
            }
        }

        return true
    }
}
