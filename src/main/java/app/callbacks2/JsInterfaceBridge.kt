/*
 * Turns calls from page JavaScript, made through the @JavascriptInterface methods, into
 * WebViewEvents handed to the callback; the bridge itself opens nothing. shouldOverrideUrlLoading
 * chooses an event by the shape of the URL and returns whether it took the URL. WebView runs these
 * methods on a background thread rather than the main thread, so the callback must allow for that.
 */
package app.callbacks2

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import app.address.Deeplink
import app.logging.LogDispatcher
import app.webview.state.OpenClickableLink
import app.webview.state.OpenComponentIntent
import app.webview.state.OpenDeeplink
import app.webview.state.RefreshTokenEvent
import app.webview.state.WebViewEvent
import jsbridge.BaseJsInterface

class JsInterfaceBridge(
    private val canOpenClickableUrlInApp: (url: String) -> Boolean,
    private val callback: (webViewEvent: WebViewEvent) -> Unit
) : BaseJsInterface() {


    @JavascriptInterface
    override fun deeplinkHandler(deeplink: String) {
        LogDispatcher.log(6, "JavaScriptInterface, deeplink: $deeplink", null)
        callback(OpenDeeplink(Deeplink(deeplink)))
    }

    @JavascriptInterface
    override fun postMessage(value: String) {
        LogDispatcher.log(6, "JavaScriptInterface, postMessage: $value", null)
        // Only the exact, case-sensitive string refreshToken produces an event; any other value is
        // logged and dropped.
        if (value == "refreshToken") {
            callback.invoke(RefreshTokenEvent)
        }
    }

    @JavascriptInterface
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        LogDispatcher.log(6, "JavaScriptInterface, shouldOverrideUrlLoading: $url", null)
        // Evaluated up front for every URL, before the scheme checks
        val canOpenInApp = canOpenClickableUrlInApp.invoke(url)

        return when {
            url.startsWith("tel:") || url.startsWith(
                "mailto:"
            ) -> {
                callback(OpenComponentIntent(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }, delegateWork = true))
                true
            }

            url.endsWith(".pdf") -> {
                callback(OpenClickableLink(url, delegateWork = true))
                true
            }

            canOpenInApp -> {
                val deeplink = Deeplink(url)
                callback((OpenDeeplink(deeplink)))
                true
            }

            else -> {
                false
            }
        }
    }
}
