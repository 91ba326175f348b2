/*
 * Routes each link navigation inside the WebView to one of two places, chosen by a flag fixed at
 * construction: an external app through an ACTION_VIEW intent, or the same WebView.
 */
package com.rennera.shopmore.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class BrowserWebViewClient(private val shouldOpenLinkInBrowser: Boolean, private val activity: CommonWebViewActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        if (request.url != null) {
            if (shouldOpenLinkInBrowser) {
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                view?.loadUrl(request.url.toString())
            }
        }

        // Returning true for every request, even one with a null URL, stops the WebView's own
        // load. In-app navigation therefore happens only through the explicit loadUrl above.
        return true
    }
}
