/*
 * Lets page JavaScript fetch a URL through a native HTTP client. fetch runs a GET off the main
 * thread and cuts JSON-array bodies down to the entry for one video. It then passes the text to
 * window.onNetworkBridgeResponse on the main thread; any failure means no callback.
 */
package com.sylavik.notubetv.utils

import android.webkit.JavascriptInterface
import com.multiplatform.webview.web.WebViewNavigator
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class NetworkBridge(val navigator: WebViewNavigator) {
    private val client = HttpClient(CIO)

    @JavascriptInterface
    fun fetch(url: String, videoId: String) {
        // Each call starts its own scope, so fetch returns to JavaScript at once and the result
        // arrives later.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = client.request(url) { method = HttpMethod.Get }
                var result = response.call.body<String>()

                // Any body starting with "[" is parsed as an array of objects with a videoID
                // field; with no match the callback receives an empty string.
                if (result.startsWith("[")) result = filterSponsorBlock(result, videoId)

                // Pass the body as a properly escaped JS string literal
                val js = "window.onNetworkBridgeResponse(${JSONObject.quote(result)});";

                withContext(Dispatchers.Main) { navigator.evaluateJavaScript(js) }
            } catch (e: Exception) {
                // Failed requests are ignored
            }
        }
    }

    // Returns the SponsorBlock entry matching the video, or an empty string
    private fun filterSponsorBlock(result: String, videoId: String): String {
        val array = JSONArray(result)

        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            // Only the first matching entry is returned.
            if (obj.getString("videoID") == videoId) return obj.toString();
        }

        return ""
    }
}
