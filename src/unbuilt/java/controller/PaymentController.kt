/*
 * Drives one payment view: the constructor builds the web view, bridge components and delegates
 * from the dependency container, registers the web view as primary owned with the SdkCore state
 * controller, hooks the listeners and message handlers into its native message handler, and loads
 * a wrapper HTML file from the app's files directory. Incoming web view messages enter through
 * onMessage, which marks the named action PENDING in the ActionStateController map before
 * dispatching. setActionState guards that map with a lock and reports repeated pending requests,
 * while onAvailabilityChanged logs an event only on its first call.
 */
package controller

import actionpayloads.PaymentActionPayload
import action.ActionMessageHandler
import analytics2.AnalyticsEventName
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import assets.WrapperAssets
import app.klarna.auth.AuthenticationBrowserController
import app.payments.PaymentsBridge
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import app.klarna.view.KlarnaComponentView
import app.sdk.core.SdkCore
import delegates.PaymentsActionDelegate
import download.WebViewDownloadListener
import events.AnalyticsEvent
import app.fullscreen.SeparateFullscreenDialog
import java.io.File
import java.lang.ref.WeakReference
import loading.AnimateXStep
import logging.logDebug
import logging.logError
import logging.logWarning
import app.bridge.AnalyticsLoggerHolder
import messagedelegates.BrowserDelegate
import messagedelegates.ComponentStatusDelegate
import messagedelegates.DeviceInfoDelegate
import messagedelegates.ExternalAppDelegate
import app.bridge.HandshakeHandler
import app.bridge.HttpRequestHandler
import app.bridge.MerchantEventHandler
import app.bridge.MovingFullscreenDelegate
import messagedelegates.PersistenceDelegate
import app.messaging.WebViewMessage
import messaging.SdkComponents
import payload2.WebViewPayload
import payments.PaymentViewPayload
import paymentsdi.PaymentsDependencyContainer
import properties.WeakReferenceDelegate
import tasks.AssetsTask
import utils.createAnalyticsEvent
import utils.identityString
import app.webview3.BaseComponentWebChromeClient
import app.webview3.ExternalUrlWebViewClient
import webview.SdkWebView
import app.bridge3.WebViewIdRegistry
import webview.WebViewRole
import webviewinfo.WebViewType

/**
 * All wiring happens in init, so each instance adds its own web view, listeners and handlers to
 * its own SdkCore.
 */
internal class PaymentController(paymentView: KlarnaComponentView, dependencyContainer: PaymentsDependencyContainer) {

    /**
     * Held weakly, so later reads can be null; init uses the constructor parameter directly, while
     * logEvent and the URL builder read this property and tolerate null.
     */
    val dependencyContainer: PaymentsDependencyContainer? by WeakReferenceDelegate(dependencyContainer)

    /**
     * setActionState locks on and updates this controller's action state map.
     */
    internal val actionStateController = ActionStateController(dependencyContainer)

    internal val paymentView = paymentView

    /**
     * Owns the native message handler that the listeners and delegates below are added to in init.
     */
    internal val webViewController = SdkCore(dependencyContainer)

    var initialized = false

    /**
     * This is the view registered as primary owned, attached to the payment view and loaded with
     * the wrapper page.
     */
    internal val webView = SdkWebView(paymentView.context, dependencyContainer.configuration.placement)

    internal val loadingHandler = AnimateXStep(dependencyContainer.integrationHost)

    /**
     * Unlike the other components, it receives the SdkCore native message handler at construction.
     */
    private val storageHandler =
        SeparateFullscreenDialog(webViewController.nativeMessageHandler, dependencyContainer)

    private val actionHandler = ActionMessageHandler(dependencyContainer)

    private val navigationHandler = AuthenticationBrowserController(dependencyContainer)

    private val scriptHandler = PaymentsBridge(dependencyContainer)

    /**
     * Receives this controller itself along with the integration host and the configured payment
     * settings.
     */
    private val paymentsActionDelegate = PaymentsActionDelegate(
        this,
        dependencyContainer.integrationHost,
        dependencyContainer.configuration.paymentOptions.settings
    )

    private val handshakeHandler = HandshakeHandler(dependencyContainer.integrationHost)

    private val httpRequestHandler = HttpRequestHandler(dependencyContainer.integrationHost)

    private val redirectHandler = MerchantEventHandler(dependencyContainer)

    /**
     * errorHandler and urlHandler are separate instances of the same class that differ only in
     * their constructor argument.
     */
    private val errorHandler = MovingFullscreenDelegate(0)

    private val urlHandler = MovingFullscreenDelegate(1)

    private val analyticsLoggerHolder = AnalyticsLoggerHolder(dependencyContainer.integrationHost)

    private val externalAppDelegate = ExternalAppDelegate(dependencyContainer)

    private val componentStatusDelegate = ComponentStatusDelegate(dependencyContainer)

    private val deviceInfoDelegate = DeviceInfoDelegate(dependencyContainer.integrationHost)

    private val persistenceDelegate = PersistenceDelegate(dependencyContainer)

    private val browserDelegate = BrowserDelegate(dependencyContainer)

    /**
     * Starts true and is cleared by the first onAvailabilityChanged call, so only that call logs
     * an event.
     */
    private var availabilityChangePending = true

    init {
        // Any failure here, a missing application context included, is only logged, so
        // construction continues even when the assets task is never submitted.
        try {
            // The context value is discarded; this line only throws when no application context is
            // available.
            KlarnaMobileSDKCommon.application?.applicationContext
                ?: throw NullPointerException("Failed to retrieve application context")
            val assetsManager = dependencyContainer.assetsManager
            assetsManager.b.submit(AssetsTask(assetsManager, 2))
        } catch (error: Throwable) {
            logError("Failed to initialize assets, error: ${error.message}")
        }

        // The init event snapshots the payment view and the web view its controller reports, both
        // taken before this controller's own web view is registered or attached.
        val analyticsLogger = dependencyContainer.analyticsLogger
        val initEvent = createAnalyticsEvent(AnalyticsEventName.PAYMENTS_CONTROLLER_INIT)
        initEvent.addPayload(
            PaymentViewPayload(
                paymentView.category,
                paymentView.isAvailable,
                paymentView.isLoaded,
                paymentView !is KlarnaPaymentView,
                identityString(paymentView),
                com.bumptech.glide.c_2.t(paymentView)?.javaClass?.name
            )
        )
        // Any link in this chain may be null; the payload then gets null url, identity and class
        // name but is still typed WebViewType.MAIN.
        val controllerWebView: WebView? = paymentView.paymentView().paymentSDKController?.webView
        initEvent.addPayload(
            WebViewPayload(
                controllerWebView?.url?.replace("file://", ""),
                controllerWebView?.let { identityString(it) },
                controllerWebView?.let { com.bumptech.glide.c_2.t(it) }?.javaClass?.name,
                WebViewType.MAIN
            )
        )
        analyticsLogger.logEvent(initEvent)

        // register the webView as the primary owned one
        val category = paymentView.category
        // A failed registration, by null wrapper or exception, is logged but not rethrown, so the
        // rest of init still wires handlers and loads the page.
        try {
            val wrapper =
                webViewController.webViewStateController.addWebView(webView, WebViewRole.PRIMARYOWNED, category)
            // Only a successful wrapper goes into the id registry and the weakly held wrapper list
            // of the web view storage, and only then is the attach event sent.
            if (wrapper != null) {
                WebViewIdRegistry.register(wrapper)
                webViewController.nativeMessageHandler.webViewStorage.wrappers.add(WeakReference(wrapper))
                // Reads SdkCore's own container reference; when it is null no attach event is
                // logged.
                webViewController.dependencyContainer?.analyticsLogger?.let { logger ->
                    val attachEvent = createAnalyticsEvent(AnalyticsEventName.ATTACH_WEB_VIEW)
                    attachEvent.setWebView(webView)
                    logger.logEvent(attachEvent)
                }
                webViewController.logDebug("Added primary owned webView")
            } else {
                webViewController.logError(
                    "Failed to add primary owned webView. Error: Failed adding the webView to state controller"
                )
            }
        } catch (error: Throwable) {
            webViewController.logError("Failed to add primary owned webView. Error: ${error.message}")
        }

        // Components hold the web view weakly, so this reference does not keep it alive.
        val components = SdkComponents(WeakReference(webView))
        webViewController.nativeMessageHandler.componentManager.components = components

        // What gets registered as a native message listener is each component's actionMessenger,
        // not the component itself.
        listOf(loadingHandler, storageHandler, actionHandler, navigationHandler, scriptHandler).forEach { component ->
            webViewController.nativeMessageHandler.nativeMessageListeners.add(component.actionMessenger)
        }

        // All twelve delegates are added directly as message handlers, in this order.
        listOf(
            paymentsActionDelegate,
            redirectHandler,
            handshakeHandler,
            httpRequestHandler,
            errorHandler,
            urlHandler,
            analyticsLoggerHolder,
            externalAppDelegate,
            componentStatusDelegate,
            deviceInfoDelegate,
            persistenceDelegate,
            browserDelegate
        ).forEach { delegate ->
            webViewController.nativeMessageHandler.messageHandlers.add(delegate)
        }

        // The web view client is given the same state controller the web view was registered with.
        val messageBridge = ExternalUrlWebViewClient(dependencyContainer, webViewController.webViewStateController)
        val webChromeClient = BaseComponentWebChromeClient(dependencyContainer)
        // If the web view already has a parent, all setup below, including the page load, is
        // skipped.
        if (webView.parent == null) {
            webView.apply {
                setBackgroundColor(Color.TRANSPARENT)
                webViewClient = messageBridge
                this.webChromeClient = webChromeClient
                setDownloadListener(
                    WebViewDownloadListener(this@PaymentController.dependencyContainer, webView, false)
                )
                // The view is attached hidden; this class sets no other visibility afterwards.
                visibility = View.INVISIBLE
            }

            // set pui view size to fill parent
            paymentView.addView(webView, FrameLayout.LayoutParams(-1, -1))

            // Null when there is no application context or resolving the path throws; either way
            // the fatal log below runs instead of a load.
            val filePath =
                try {
                    KlarnaMobileSDKCommon.application?.applicationContext?.let {
                        // Only the path is built; the file's existence is not checked, so a
                        // missing file shows up only when the web view loads it.
                        File(it.filesDir, "klarna_msdk_payments_wrapper.html").absolutePath
                    }
                } catch (error: Throwable) {
                    WrapperAssets.logError("Failed to open kp wrapper file, exception: ${error.message}")
                    null
                }

            if (filePath != null) {
                // parse to url
                val uri = Uri.parse("file://$filePath")

                val builder = uri.buildUpon().apply {
                    appendQueryParameter("mockkp", "true")
                    appendQueryParameter("storeall", "true")
                    appendQueryParameter("loglevel", "0")
                    // Falls back to the default endpoint when the weakly held container is gone.
                    val endpoint = this@PaymentController.dependencyContainer?.configuration?.resourceEndpoint
                        ?: KlarnaResourceEndpoint.default
                    appendQueryParameter("endpoint", endpoint.alternative.value)
                }
                if (this.dependencyContainer?.debugSettings != null) {
                    paymentView.context
                }

                try {
                    // File access is enabled right before loading because the wrapper page is a
                    // file URL; a failure in either call is only logged.
                    webView.settings.allowFileAccess = true
                    webView.loadUrl(builder.build().toString())
                } catch (error: Throwable) {
                    logError("Failed to load url, exception: ${error.message}")
                }
            } else {
                logError("Failed to get wrapper path, unable to initialize Klarna Payments. This is a fatal error.")
            }
        }
    }

    /**
     * Marks the action named by the actionType parameter PENDING before dispatching; a message
     * without that parameter, or whose value fromValue does not map, is dispatched with no state
     * change.
     */
    fun onMessage(message: WebViewMessage) {
        val actionType = message.params["actionType"]
        val actionEventName = actionType?.let { PaymentAction.fromValue(actionType) }

        actionEventName?.let { eventName ->
            setActionState(eventName, ActionState.PENDING)
        }

        webViewController.nativeMessageHandler.handleMessage(message)
    }

    /**
     * Writes the new state under the map's lock; a PENDING request for an action already PENDING
     * logs a warning and an analytics event but is still written. An action absent from the map is
     * ignored. For example, a repeated pending request for an action whose methodName is Authorize
     * warns that authorize() was called multiple times while its result is pending.
     */
    fun setActionState(action: PaymentAction, state: ActionState) {
        val actionStates = actionStateController.actionStates
        synchronized(actionStates) {
            try {
                val currentState = actionStates[action]
                if (currentState != null) {
                    if (currentState == ActionState.PENDING && state == ActionState.PENDING) {
                        actionStateController.logWarning(
                            "Klarna's " + action.methodName.replaceFirstChar { it.lowercase() } +
                                "() method was called multiple times while its result is pending."
                        )
                        // Uses the container ActionStateController holds weakly; if it is gone,
                        // only the warning is logged.
                        actionStateController.dependencyContainer?.analyticsLogger?.let { logger ->
                            val pendingEvent = createAnalyticsEvent(AnalyticsEventName.PAYMENT_ACTION_REQUEST_PENDING)
                            pendingEvent.addPayload(PaymentActionPayload.create(action))
                            logger.logEvent(pendingEvent)
                        }
                    }
                    actionStates[action] = state
                }
            } catch (error: Throwable) {
                actionStateController.logError("Failed to update action state. Error: " + error.message)
            }
        }
    }

    /**
     * Logs a snapshot of the payment view and its web view only on the first call; later calls do
     * nothing but keep the flag false.
     */
    fun onAvailabilityChanged() {
        if (availabilityChangePending) {
            val event = createAnalyticsEvent(AnalyticsEventName.PAYMENT_VIEW_AVAILABILITY_CHANGED)
            event.addPayload(
                PaymentViewPayload(
                    paymentView.category,
                    paymentView.isAvailable,
                    paymentView.isLoaded,
                    paymentView !is KlarnaPaymentView,
                    identityString(paymentView),
                    com.bumptech.glide.c_2.t(paymentView)?.javaClass?.name
                )
            )
            val controllerWebView: WebView? = paymentView.paymentView().paymentSDKController?.webView
            event.addPayload(
                WebViewPayload(
                    controllerWebView?.url?.replace("file://", ""),
                    controllerWebView?.let { identityString(it) },
                    controllerWebView?.let { com.bumptech.glide.c_2.t(it) }?.javaClass?.name,
                    WebViewType.MAIN
                )
            )
            // Goes through the private logEvent, so a missing container or a logging failure does
            // not throw here.
            logEvent(event)
        }
        // Cleared outside the if, so the flag ends false whether or not an event was just logged.
        availabilityChangePending = false
    }

    /**
     * Returns silently when the container is gone or has no analytics logger, and reports a
     * failing logEvent through that same logger instead of throwing.
     */
    private fun logEvent(builder: AnalyticsEvent.Builder) {
        val analyticsLogger = dependencyContainer?.analyticsLogger ?: return
        try {
            analyticsLogger.logEvent(builder)
        } catch (error: Throwable) {
            analyticsLogger.logError("Failed to log event: ${builder.eventName} - ${error.message}")
        }
    }
}
