/*
 * Sends a WebViewMessage to the JavaScript of the controller's web view. It reports a lost web
 * view before doing any work, then serializes the message on the IO dispatcher. The JSON is
 * wrapped in a JavaScript postMessage call, and that string is handed, together with the web view,
 * to d_2.u. Any failure after the first check is reported as an analytics event instead of being
 * thrown.
 */
package app.bridge3

import android.webkit.WebView
import app.events.AnalyticsEvent
import app.messaging.WebViewMessage
import app.messaging.WebViewMessageSerializer
import payload.AnalyticsEventFactory
import app.result.DefaultConfigs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ActivityLogger

/**
 * Sends the message to the JavaScript of the wrapped WebView
 *
 * @param message The message to be sent
 */
internal suspend fun CoroutineScope.sendMessage(controller: WebViewBridgeController, message: WebViewMessage, jsBridge: JavascriptMessageBridge) {
    val webViewWrapper = controller.webViewWrapper

    if (webViewWrapper.getWebView() == null) {
        ActivityLogger.logError(
            "Can't send message to WebView, reference to it was lost.",
            null,
            6,
            this
        )
        controller.dependencyContainer?.analyticsManager?.let { analyticsManager ->
            val event: AnalyticsEvent = AnalyticsEventFactory.create(
                "failedToSendWebViewMessage",
                "Can't send message to WebView, reference to it was lost."
            )
            event.addWebViewMessage(message)
            event.addWebViewWrapper(webViewWrapper)
            analyticsManager.logEvent(event)
        }
        return
    }

    try {
        // Serialize the message on the IO dispatcher
        val webViewMessageString: String = withContext(Dispatchers.IO) {
            // withContext suspends until encoding finishes, then resumes in the caller's context.
            DefaultConfigs.config.encodeToString(WebViewMessageSerializer, message)
        }

        // The serialized JSON is inserted unchanged as the first argument of the JavaScript call,
        // followed by true.
        val postMessageString: String = "window.__KlarnaNativeHook.postMessage(" + webViewMessageString + ", true);"

        ActivityLogger.logDebug(
            jsBridge,
            "Sending: $webViewMessageString"
        )
        // The web view is read again because the reference can be lost while the coroutine is
        // suspended for encoding. In that case the message is dropped without any report.
        val webView: WebView? = webViewWrapper.getWebView()
        if (webView != null) {
            com.bumptech.glide.d_2.u(
                webView,
                postMessageString
            )
        }
    } catch (e: Throwable) {
        controller.dependencyContainer?.analyticsManager?.let { analyticsManager ->
            val event: AnalyticsEvent = AnalyticsEventFactory.create(
                "failedToParseWebViewMessageToWrapper",
                "Unable to send message because of " + e.message
            )
            event.addWebViewMessage(message)
            analyticsManager.logEvent(event)
        }
    }
}
