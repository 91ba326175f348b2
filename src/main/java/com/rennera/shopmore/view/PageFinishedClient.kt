/*
 * After each page finishes loading, makes every element with class btn-link call the "Android"
 * bridge's onBackPressed when clicked.
 */
package com.rennera.shopmore.view

import android.webkit.WebView
import android.webkit.WebViewClient

class PageFinishedClient : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        val script = "javascript:(function(){" +
                "var buttons = document.getElementsByClassName('btn-link');" +
                "for(var i=0; i < buttons.length; i++) {" +
                "    buttons[i].onclick = function(){" +
                "        Android.onBackPressed();" +
                "    };" +
                "}" +
                "})()"
        view?.loadUrl(script)
    }

}
