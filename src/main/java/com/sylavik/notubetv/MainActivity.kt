/*
 * Shows the YouTube TV page in a full-screen WebView with JavaScript enabled, giving its scripts a
 * NetworkBridge object that can answer through a WebViewNavigator wrapping that same WebView.
 */
package com.sylavik.notubetv

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import com.multiplatform.webview.web.WebViewNavigator
import com.sylavik.notubetv.utils.NetworkBridge

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A registered interface only reaches pages loaded after registration, so this comes
        // before loadUrl.
        webView.addJavascriptInterface(NetworkBridge(WebViewNavigator(webView)), "NetworkBridge")
        webView.loadUrl("https://www.youtube.com/tv")
        setContentView(webView)
    }
}
