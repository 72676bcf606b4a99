/*
 * Navigation client for a WebView. Load failures and SSL failures go to the callback as
 * WebViewEvents, and HTTP auth challenges go to authRequestHandler. Each page start injects a
 * window.webkit object. shouldOverrideUrlLoading sends tel:, mailto: and .pdf URLs out as events
 * and loads every other URL itself, in the same view.
 */
package app.callbacks2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.logging.LogDispatcher
import app.webview.state.OnReceivedError
import app.webview.state.OnReceivedSslError
import app.webview.state.OpenClickableLink
import app.webview.state.OpenComponentIntent
import app.webview.state.WebViewEvent
import auth.AuthRequestBase
import webclient.BaseWebViewClient

class AuthWebViewClient(
    private val authRequestHandler: AuthRequestBase,
    private val callback: (errorEvent: WebViewEvent) -> Unit
) : BaseWebViewClient() {

    companion object {
        const val DEFAULT_STATUS = 0
    }


    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // An error with no WebResourceError object is passed only to super and raises no event.
        if (error != null) {
            callback.invoke(
                OnReceivedError(
                    url = request?.url.toString(),
                    webResourceError = error
                )
            )
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // Runs on every page start, so each newly loaded document gets window.webkit set again,
        // replacing any value the page defined; the object holds whatever
        // window.AndroidNativeJavascriptInterface is at that moment.
        super.onPageStarted(view, url, favicon)
        // Maps window.webkit.messageHandlers onto the Android JavaScript interface
        view.evaluateJavascript(
            "window.webkit = " +
                    "{ messageHandlers:" +
                    " { valvotraAppNamespace: window.AndroidNativeJavascriptInterface} }",
            StringCallback()
        )
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // authRequestHandler decides the outcome. The trailing lambda lets it fall back to the
        // superclass handling, and whether that lambda runs is up to the handler.
        authRequestHandler.onReceivedHttpAuthRequest(view, handler, host, realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        // An event is sent only when both the error and its URL are non-null, and only after super
        // has handled the error.
        error?.url?.let { url ->
            callback.invoke(
                OnReceivedSslError(
                    url = url.toString(),
                    sslError = error,
                )
            )
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url?.toString()
        if (url != null) {
            LogDispatcher.log(
                6,
                "ValvotraWebViewClient, shouldOverrideUrlLoading URL: $url, headers: ${request?.requestHeaders}",
                null
            )

            // Every non-null URL returns true, so WebView never loads it on its own here; tel:,
            // mailto: and .pdf URLs are sent out with the history and forward flags false.
            return when {
                url.startsWith("tel:") || url.startsWith(
                    "mailto:"
                ) -> {
                    callback.invoke(
                        OpenComponentIntent(
                            intent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(url)
                            },
                            clearCurrentWebViewHistory = false
                        )
                    )
                    true
                }

                url.endsWith(".pdf") -> {
                    callback.invoke(
                        OpenClickableLink(
                            url = url,
                            forward = false
                        )
                    )
                    true
                }

                else -> {
                    if (view != null) {
                        request?.requestHeaders?.let {
                            view.loadUrl(url, it)
                        } ?: view.loadUrl(url)
                    }
                    true
                }
            }
        }
        // Reached only when the request or its URL is null, which leaves the load to WebView.
        return false
    }
}
