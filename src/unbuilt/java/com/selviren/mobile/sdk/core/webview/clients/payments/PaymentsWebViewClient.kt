/*
 * Decides how navigations inside the payment view's web view are handled. Both
 * shouldOverrideUrlLoading overloads feed handleUrlLoading: the request-based one is marked for
 * newer platforms, the string one is the older form. http and https URLs that match
 * Patterns.WEB_URL are offered to the sandbox browser, and file URLs stay in the web view. Any
 * other scheme is reported to analytics and handed to the base class's handleFullscreenUrl.
 */
package com.selviren.mobile.sdk.core.webview.clients.payments

import android.annotation.TargetApi
import android.os.Build
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selviren.mobile.sdk.bridge.PaymentViewAbstraction
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.webview.clients.BaseComponentWebViewClient

internal class PaymentsWebViewClient(
    commonSDKController: CommonSDKController,
    private val paymentView: PaymentViewAbstraction
) : BaseComponentWebViewClient(commonSDKController, paymentView.context) {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request yields a null URL, which goes down the unknown-scheme path.
        return handleUrlLoading(webView = view, urlAsStringObject = request?.url?.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrlLoading(webView = view, urlAsStringObject = url)
    }

    private fun handleUrlLoading(webView: WebView?, urlAsStringObject: String?): Boolean {
        // An http or https URL that fails WEB_URL, finds no Activity, or throws while opening
        // falls through to return false, so the web view loads it itself.
        if (urlAsStringObject?.startsWith("http://") == true || urlAsStringObject?.startsWith("https://") == true) {
            if (Patterns.WEB_URL.matcher(urlAsStringObject).matches()) {
                try {
                    // Open in a web browser the external web link
                    paymentView.findActivity()?.let { activity ->
                        return sandboxBrowserController?.openUrl(activity, urlAsStringObject, true) == true
                    }
                } catch (t: Throwable) {
                    // Only the exception message is logged, and control continues to the shared
                    // return false.
                    logError(this, "Failed to load custom tabs intent for url $urlAsStringObject, exception: ${t.message}")
                }
            }

            // Do not do anything
            return false
        }

        // File URLs are left to the web view without any analytics.
        if (urlAsStringObject?.startsWith("file://") == true) {
            return false
        }

        val builder = AnalyticsEvent.create(
            type = "failedToVerifyUrlForInternalBrowser",
            message = "Failed to verify the provided url that was loaded in PaymentsWebView with Patterns.WEB_URL.matcher()"
        )
            .withPaymentView(paymentView)
        // A null URL is recorded as not-available. It still reaches handleFullscreenUrl, which
        // then reports failure and returns false.
        builder.withParams(mapOf(Pair("url", urlAsStringObject ?: "not-available")))
        sendAnalyticsEvent(this, builder)

        // Let the shared handler try to open any other url outside of the web view
        return handleFullscreenUrl(webView, urlAsStringObject)
    }
}
