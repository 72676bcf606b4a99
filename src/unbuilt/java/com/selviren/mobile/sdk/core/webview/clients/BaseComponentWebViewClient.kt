/*
 * Adds shared behaviour to the component web view clients: sending a URL out of the web view to an
 * external app or a sandbox browser, and reporting finished pages to the controller. The
 * controller is read through a weak-reference delegate, so each use is null-checked and is skipped
 * when it is gone. handleFullscreenUrl tries a safety check first, then an external activity, then
 * the sandbox browser. It sends an analytics event when the URL is rejected or nothing can open
 * it.
 */
package com.selviren.mobile.sdk.core.webview.clients

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.WebViewPayload
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.UriUtils
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.util.platform.openExternalUrl

/**
 * Base web view client shared by the component web view clients.
 */
internal abstract class BaseComponentWebViewClient(commonSDKController: CommonSDKController, context: Context) :
    CardScanningWebViewClient(commonSDKController, context) {
    private val commonSDKControllerDelegate = WeakReferenceDelegate(commonSDKController)
    val commonSDKController by commonSDKControllerDelegate

    /**
     *  Tries to open the url outside of the web view.
     *  Return true if the load is cancelled
     */
    fun handleFullscreenUrl(webView: WebView?, url: String?): Boolean {
        // Unsafe URLs are stopped before any open attempt. A null URL passes this check, but
        // neither later branch accepts null, so it ends at the failedToResolveFullscreenUrl event.
        if (url != null && !UriUtils.isSafe(url)) {
            val message = "BaseComponentWebViewClient.handleOtherUrlSchema(): URL \"$url\" is unsafe"
            logError(this, throwable = null, message = message)
            val builder = AnalyticsEvent.create(
                type = "movingFullscreenRejectedUnsecureUrl",
                message = message
            )
            builder.withPair(Pair("url", url))
            // The web view type comes from the controller's wrapper lookup. It stays null when the
            // controller, the view or its wrapper is missing.
            val webViewType = commonSDKController?.let { controller ->
                webView?.let { controller.webViewManager.findWrapper(it) }?.role
            }?.webViewType
            builder.withPayload(WebViewPayload.from(webView, webViewType))
            sendAnalyticsEvent(this, builder)

            // Returns false here, the same value as when no handler opens the URL.
            return false
        }

        // The result is compared with true, so a null or false result moves on to the sandbox
        // fallback.
        if (url != null && context.openExternalUrl(
                webView,
                this,
                null,
                url,
                null,
                "externalActivityNotFound",
                "fullscreenLoadUriSyntaxException"
            ) == true
        ) {
            return true
        }

        // Try sandbox browser as a backup plan
        webView?.findActivity()?.let { activity ->
            if (url != null && sandboxBrowserController?.openUrl(activity, url, true) == true) {
                return true
            }
        }

        // Reached when the URL is null, no external activity handled it, and the sandbox browser
        // did not open it.
        sendAnalyticsEvent(
            this,
            AnalyticsEvent.create(
                type = "failedToResolveFullscreenUrl",
                message = "Failed to resolve $url when overriding fullscreen url loading"
            )
        )

        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The analytics event and the manager notification run only while the controller is still
        // reachable, with the event sent first.
        commonSDKController?.let {
            sendAnalyticsEvent(
                bridge = it,
                analyticsEvent = Analytics.Event.NEW_PAGE_WILL_LOAD.createAnalyticsEvent()
                    .withWebView(view!!)
            )
            it.webViewManager.onPageFinished(view)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        debugManager
        return super.shouldInterceptRequest(view, request)
    }
}
