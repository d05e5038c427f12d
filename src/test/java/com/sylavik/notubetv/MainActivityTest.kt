/*
 * Robolectric tests for MainActivity's bridge: a local HTTP server serves a chosen body, the
 * registered NetworkBridge fetches it, and the test returns the last script the WebView evaluated.
 */
package com.sylavik.notubetv

import android.os.Looper
import android.webkit.WebView
import com.sun.net.httpserver.HttpServer
import com.sylavik.notubetv.utils.NetworkBridge
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun fetch(body: String): String? {
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { o -> o.write(body.toByteArray()) } }
        server.start()
        val webView = shadowOf(shadowOf(Robolectric.setupActivity(MainActivity::class.java)).contentView as WebView)
        (webView.getJavascriptInterface("NetworkBridge") as NetworkBridge).fetch("http://127.0.0.1:${server.address.port}/", "v1")
        var tries = 0
        // Waits at most 50 tries of 100 ms, idling the main looper so posted work runs, and
        // returns null if nothing arrives.
        while (webView.lastEvaluatedJavascript == null && tries++ < 50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        server.stop(0)
        return webView.lastEvaluatedJavascript
    }

    @Test
    fun fetchHandsTheVideoEntryToThePage() {
        // Expected: the array entry whose videoID matches is passed, no match gives an empty
        // string, and a body that is not an array passes unchanged.
        assertEquals("""window.onNetworkBridgeResponse("{\"videoID\":\"v1\"}");""", fetch("""[{"videoID":"v0"},{"videoID":"v1"}]"""))
        assertEquals("""window.onNetworkBridgeResponse("");""", fetch("""[{"videoID":"v0"}]"""))
        assertEquals("""window.onNetworkBridgeResponse("ok");""", fetch("ok"))
    }
}
