/*
 * Routes navigation in a fullscreen WebView shown outside the SDK screen and drives the given
 * BridgeWrapper through each page load. handleUrlLoading returns true when it has taken the URL
 * away from the WebView and false to let the WebView load it. The wrapper's prepare, inject and
 * attach steps run when a page starts, and onPageReady runs when it finishes, so all four repeat
 * for every navigation.
 */
package app.webview3

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.bridge3.BridgeWrapper
import app.callbacks3.IntegrationHolder
import app.intents.ActivityLogger
import app.ui.common.openUrl

/**
 * WebViewClient responsible for handling url loading out of the screen.
 */
internal class SeparateFullscreenWebViewClient(integrationHolder: IntegrationHolder?, private val wrapper: BridgeWrapper) :
    BaseComponentWebViewClient(integrationHolder) {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        handleUrlLoading(view, request?.url?.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = handleUrlLoading(view, url)

    private fun handleUrlLoading(view: WebView?, urlString: String?): Boolean {
        // A null view or URL lets the WebView handle the navigation itself.
        if (view == null || urlString == null) {
            return false
        }
        when {
            // Checked first and case-sensitively, so "doc.PDF" falls through. An external app is
            // tried first, then openUrl with isPdf. Without an integration or config the result is
            // false.
            urlString.endsWith(".pdf") -> {
                val success = tryOpenExternalApp(view, urlString)
                if (!success) {
                    return integrationHolder?.createConfig()?.let {
                        openUrl(
                            config = it,
                            context = view.context,
                            url = urlString,
                            isPdf = true
                        )
                    } ?: false
                }
                return true
            }
            urlString.startsWith("//") -> {
                com.bumptech.glide.d_2.D(view, "https:$urlString")
                return true
            }
            // A URL not starting with "http" is cancelled even when no app opens it. "httpx:"
            // still passes this test and is loaded by the WebView.
            !urlString.startsWith("http") -> {
                tryOpenExternalApp(view, urlString)
                return true
            }
        }
        return false
    }

    /**
     * Returns false when the view or its context is null, otherwise openExternalApp's result.
     */
    private fun tryOpenExternalApp(view: WebView?, url: String?) = view?.context?.let { context ->
        ActivityLogger.openExternalApp(
            context,
            url,
            null,
            view,
            "separateFullscreenAppNotFoundError",
            "separateFullscreenUriSyntaxError",
            integrationHolder?.builderDelegate,
            null
        )
    } ?: false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        wrapper.onPageReady()
    }

    /**
     * The three setup steps run in this order at the start of every page, ahead of onPageReady in
     * onPageFinished.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        wrapper.prepareBridge()
        wrapper.injectHooks()
        wrapper.attachListeners()
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val sdkInstance = integrationHolder?.sdkCore
        return super.shouldInterceptRequest(view, request)
    }
}
