// Stand-in for compose-webview-multiplatform's navigator: no registry here serves its Android build.
package com.multiplatform.webview.web

import android.webkit.WebView

class WebViewNavigator(private val webView: WebView) {
    fun evaluateJavaScript(script: String) {
        webView.evaluateJavascript(script, null)
    }
}
