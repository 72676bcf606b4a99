/*
 * Decides how links followed inside WebViews opened outside the SDK screen are handled, and sets
 * up the bridge wrapper again after each page finishes. Both shouldOverrideUrlLoading variants
 * funnel into handleUrlLoading. Its return value tells the WebView whether the navigation was
 * taken over (true) or should load normally (false). onPageFinished checks the loaded page's
 * scheme, then finds the BridgeWrapper registered for the view in the controller and runs its
 * setup calls. The controller is held weakly, so once it is gone, page-finished handling is
 * skipped.
 */
package app.webview3

import android.net.Uri
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import analytics2.AnalyticsEventName
import app.bridge3.BridgeRegistry
import app.delegates.WeakReferenceDelegate
import app.events.AnalyticsEvent
import app.extensions.createEvent
import app.extensions.instanceName
import app.intents.ActivityLogger
import app.logging.logError
import app.logging.logInfo
import app.ui.util.toLowerEnglish
import payload2.WebViewPayload
import payments2.RandomProvider

/**
 * WebViewClient responsible for handling url loading in the WebViews we open outside the SDK screen.
 */
internal class ExternalUrlWebViewClient(
    randomProvider: RandomProvider?,
    webViewStateController: BridgeRegistry,
) : BaseComponentWebViewClient(randomProvider) {

    /**
     * Read through WeakReferenceDelegate, so it can yield null after the controller is released;
     * every use null-checks it.
     */
    private var webViewStateController by WeakReferenceDelegate(webViewStateController)

    /**
     * A null request becomes the text "null", which has no parsed scheme and therefore ends up on
     * the external-app path in handleUrlLoading.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        handleUrlLoading(view, request?.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = handleUrlLoading(view, url)

    private fun handleUrlLoading(view: WebView?, urlString: String?): Boolean {
        when {
            urlString != null && (urlString.startsWith("http://") || urlString.startsWith("https://")) -> {
                // A URL with the right prefix that fails Patterns.WEB_URL, for example one
                // containing a space, is left to the WebView.
                if (!Patterns.WEB_URL.matcher(urlString).matches()) return false
                try {
                    // Any missing piece (integration, view manager, activity or config) returns
                    // false so the WebView loads the URL itself. A successful launch falls through
                    // to the final return true.
                    val activity = integrationHolder?.viewManager?.activity ?: return false
                    val config = integrationHolder?.createConfig() ?: return false
                    if (!config.launchUrl(activity, urlString, false, true, null)) {
                        return false
                    }
                } catch (e: Throwable) {
                    // Launch errors are logged and swallowed; the WebView then loads the URL in
                    // place.
                    logError(this, "Failed to load custom tabs intent for url $urlString, exception: ${e.message}")
                    return false
                }
            }
            urlString?.contains("file://") == true -> return false
            else -> {
                // Every remaining URL is reported as unverified before its scheme is inspected,
                // with "not-available" standing in for a null URL.
                integrationHolder?.let { integration ->
                    integration.analyticsLogger?.let { consumer ->
                        val event = AnalyticsEvent.builder(
                            "failedToVerifyUrlForInternalBrowser",
                            "Failed to verify the provided url that was loaded in PaymentsWebView with " +
                                "Patterns.WEB_URL.matcher()"
                        ).apply {
                            withParams(mapOf("url" to (urlString ?: "not-available")))
                        }
                        consumer.logEvent(event)
                    }
                }
                if (urlString == null) return false
                val uri = Uri.parse(urlString)
                // Schemes listed here are rejected as unsafe; anything else is handed to an external app
                if (!listOf("http", "javascript", "content", "file", "data").contains(uri.scheme?.toLowerEnglish())) {
                    // First attempt opens the URL in another app using the integration's context;
                    // success cancels the WebView navigation.
                    integrationHolder?.viewManager?.context?.let { activityContext ->
                        val openExternalSuccess = ActivityLogger.openExternalApp(
                            activityContext,
                            urlString,
                            null,
                            view,
                            "externalActivityNotFound",
                            "fullscreenLoadUriSyntaxException",
                            integrationHolder?.builderDelegate,
                            null
                        )
                        if (openExternalSuccess) {
                            return true
                        }
                    }

                    // Second attempt, reached only if no app took the URL: get an activity from
                    // the view and launch through a fresh config.
                    view?.let {
                        val activity = com.bumptech.glide.c_2.t(it)
                        if (activity != null) {
                            val config = integrationHolder?.createConfig()
                            if (config?.launchUrl(activity, urlString, false, true, null) == true) {
                                return true
                            }
                        }
                    }
                    // Both attempts failed, so this is reported and the WebView is allowed to try
                    // the URL itself.
                    integrationHolder?.let { integration ->
                        integration.analyticsLogger?.let { consumer ->
                            val msg = "Failed to resolve $urlString when overriding fullscreen url loading"
                            val event = AnalyticsEvent.builder("failedToResolveFullscreenUrl", msg)
                            consumer.logEvent(event)
                        }
                    }
                    return false
                }
                // Reached only for a rejected scheme; the same message feeds the error log and the
                // analytics event.
                val msg = "BaseComponentWebViewClient.handleOtherUrlSchema(): URL \"".plus(urlString)
                    .plus("\" is unsafe")
                logError(this, msg)

                integrationHolder?.let { integration ->
                    integration.analyticsLogger?.let { consumer ->
                        val event = AnalyticsEvent.builder("movingFullscreenRejectedUnsecureUrl", msg).apply {
                            withParam("url" to urlString)
                        }
                        // webViewType stays null when the controller has been released, the view
                        // is null or no bridge is registered for the view.
                        val webViewType = webViewStateController?.let { stateController ->
                            view?.let { stateController.findBridge(it) }
                        }?.owner?.webViewType
                        val webViewUrl = view?.url?.replace("file://", "")
                        val instanceName = view?.instanceName()
                        val hostActivityClassName = view?.let { com.bumptech.glide.c_2.t(it) }?.javaClass?.name
                        event.withPayload(WebViewPayload(webViewUrl, instanceName, hostActivityClassName, webViewType))
                        consumer.logEvent(event)
                        // Returns from inside the logger branch. Without an integration or logger,
                        // the method still reaches the final return true, so a rejected URL is
                        // never loaded.
                        return true
                    }
                }
            }
        }
        // Reached after a successful launch in the http(s) branch, or after a rejected scheme when
        // no analytics logger exists.
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // All page-finished work needs the controller. While it is still held, the view must be
        // non-null, because the !! below throws otherwise.
        webViewStateController?.let { stateController ->
            view!!
            stateController.integrationHolder?.analyticsLogger?.let { consumer ->
                val event = createEvent(AnalyticsEventName.NEW_PAGE_WILL_LOAD).apply {
                    withWebView(view)
                }
                consumer.logEvent(event)
            }
            val webViewUrl = view.url
            val shouldLoadUrl = webViewUrl?.let { pageUrl ->
                val allowedSchemes = arrayOf("file", "http", "https")
                try {
                    allowedSchemes.contains(Uri.parse(pageUrl).scheme)
                } catch (e: Throwable) {
                    allowedSchemes.any { pageUrl.startsWith(it) }
                }
            } ?: true
            if (!shouldLoadUrl) {
                stateController.integrationHolder?.analyticsLogger?.let { consumer ->
                    val event = createEvent(AnalyticsEventName.NEW_PAGE_WILL_LOAD_REJECTED).apply {
                        withWebView(view)
                    }
                    consumer.logEvent(event)
                }
                logError(
                    stateController,
                    "Failed to load new page in webView with URL: ${view.url}. Error: URL scheme is invalid"
                )
            } else {
                // The view must already be registered with the controller; otherwise the miss is
                // logged and reported, and no setup runs.
                val wrapper = stateController.findBridge(view)
                if (wrapper == null) {
                    val msg = "Wrapper hasn't been registered, can't update hooks."
                    logError(stateController, msg)
                    stateController.integrationHolder?.analyticsLogger?.let { consumer ->
                        val event = AnalyticsEvent.builder("newPageWillLoadFailed", msg).apply {
                            withWebView(view)
                        }
                        consumer.logEvent(event)
                    }
                } else {
                    stateController.integrationHolder?.analyticsLogger?.let { consumer ->
                        val event = createEvent(AnalyticsEventName.NEW_PAGE_WILL_LOAD_IN_WEB_VIEW).apply {
                            withWebView(view)
                        }
                        consumer.logEvent(event)
                    }
                    // On every accepted page these run in a fixed order: prepare, inject hooks,
                    // attach listeners, then page ready.
                    wrapper.prepareBridge()
                    wrapper.injectHooks()
                    wrapper.attachListeners()
                    wrapper.onPageReady()
                    logInfo(stateController, "New page is set up and loaded in webView with URL: ${view.url}")
                }
            }
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val sdkInstance = integrationHolder?.sdkCore
        return super.shouldInterceptRequest(view, request)
    }
}
