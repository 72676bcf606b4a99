/*
 * Receives JSON strings posted by the WebView's JavaScript, decodes them into Request objects and
 * routes each one by its action. postMessage only decodes and checks the action. It then launches
 * handleRequest on the controller, whose coroutine context uses the main dispatcher, so the
 * per-action work runs there. Depending on the action, handling logs an analytics event, forwards
 * the carried WebViewMessage to the wrapper's message queue, or adds or removes a receiver through
 * WebViewBridgeController.resolveTargetProducts and a ReceiverUpdater. Messages that fail to
 * decode, lack an action or name an unknown action are logged as errors and reported as analytics
 * events.
 */
package app.bridge3

import analytics2.AnalyticsEventName
import android.webkit.JavascriptInterface
import app.carousel.ButtonGroup
import app.events.AnalyticsEvent
import payload.AnalyticsEventFactory
import app.result.DefaultConfigs
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import kotlinx.coroutines.launch
import logging.ActivityLogger

/**
 * [MessageSink] receiving the messages posted by the JavaScript of the WebView
 */
internal class JavascriptMessageBridge(
    controller: WebViewBridgeController
) : MessageSink {

    private val controller: WebViewBridgeController

    init {
        this.controller = controller
    }

    /**
     * The annotation exposes this method to JavaScript running in the WebView. Android calls such
     * methods on a background thread, not the main thread.
     */
    @JavascriptInterface
    override fun postMessage(jsonMessage: String) {
        val webViewWrapper = controller.webViewWrapper

        ActivityLogger.logDebug(
            this,
            "Received: $jsonMessage"
        )

        // Any Throwable from decoding lands in the catch below, so malformed JSON is logged and
        // reported rather than thrown out of this method.
        try {
            // Parse the message to locate different fields for the analytics event
            val request: Request = DefaultConfigs.config.decodeFromString(
                WebViewBridgeMessageSerializer,
                jsonMessage
            )

            // Verify that action was located in the WebViewBridge message
            if (request.title != null) {
                // Handle the action within the controller's scope
                controller.launch {
                    handleRequest(request)
                }
                // Returning here keeps a valid message from also being reported as missing its
                // action.
                return
            }

            ActivityLogger.logError(
                "Received message with missing action: $jsonMessage",
                null,
                6,
                this
            )
            // The analytics event is sent only while the container is still reachable and has an
            // analytics manager. Otherwise the error is only logged.
            controller.dependencyContainer?.analyticsManager?.let { analyticsManager ->
                val fallbackAnalyticsEvent: AnalyticsEvent = AnalyticsEventFactory.create(
                    "invalidWebViewBridgeMessage",
                    "Received: $jsonMessage"
                )
                analyticsManager.logEvent(fallbackAnalyticsEvent)
            }
        } catch (e: Throwable) {
            ActivityLogger.logError(
                "Failed to deserialize message: $jsonMessage",
                null,
                6,
                this
            )
            controller.dependencyContainer?.analyticsManager?.let { analyticsManager ->
                val fallbackAnalyticsEvent: AnalyticsEvent = AnalyticsEventFactory.create(
                    "invalidWebViewBridgeMessage",
                    "Received: $jsonMessage, error: " + e.message
                )
                fallbackAnalyticsEvent.addWebViewWrapper(webViewWrapper)
                fallbackAnalyticsEvent.addWebView(webViewWrapper.getWebView())
                analyticsManager.logEvent(fallbackAnalyticsEvent)
            }
        }
    }

    /**
     * Logs the received action and dispatches the message it carries
     */
    private fun handleRequest(request: Request) {
        val webViewWrapper = controller.webViewWrapper
        try {
            KlarnaMobileSDKCommon.getApplication()?.applicationInfo?.flags
        } catch (e: Throwable) {
            // Ignored
        }
        val action = request.title
        val message = request.payload
        // The action must match one of these names exactly. Any other value, including a
        // differently cased one, falls through to the else branch.
        when (action) {
            "MessageBridgeWillStart" -> {
                controller.dependencyContainer?.analyticsManager?.let { analyticsManager ->
                    val event: AnalyticsEvent =
                        ButtonGroup.createEvent(AnalyticsEventName.RECEIVED_BRIDGE_WILL_START_MESSAGE)
                    event.addWebViewWrapper(webViewWrapper)
                    analyticsManager.logEvent(event)
                }
                // A start notice may carry no message. When it does, the sender is set to this
                // wrapper before the message is queued.
                if (message != null) {
                    message.sender = webViewWrapper
                    webViewWrapper.messageQueueController.sendMessage(message, webViewWrapper)
                }
            }
            "ReceiverAdded" -> {
                controller.dependencyContainer?.analyticsManager?.let { analyticsManager ->
                    val event: AnalyticsEvent =
                        ButtonGroup.createEvent(AnalyticsEventName.RECEIVED_ADD_RECEIVER_MESSAGE)
                    event.addWebViewWrapper(webViewWrapper)
                    event.addBridgeMessage(request)
                    analyticsManager.logEvent(event)
                }
                // This is assigned even when options is absent, so a ReceiverAdded message without
                // bridgeData sets the wrapper's bridgeData to null.
                webViewWrapper.bridgeData = request.options?.data
                // ReceiverUpdater with operation 0 adds receiverName as a receiver and adds the
                // resolved products to the wrapper's products. Nothing is added when receiverName
                // is null.
                WebViewBridgeController.resolveTargetProducts(request, ReceiverUpdater(controller, 0))
            }
            "MessagePosted" -> {
                if (message != null) {
                    message.sender = webViewWrapper
                    webViewWrapper.messageQueueController.sendMessage(message, webViewWrapper)
                }
            }
            "MessageBridgeAlreadyRunning" -> {
                controller.dependencyContainer?.analyticsManager?.let { analyticsManager ->
                    val event: AnalyticsEvent =
                        ButtonGroup.createEvent(AnalyticsEventName.RECEIVED_BRIDGE_ALREADY_STARTED_MESSAGE)
                    event.addWebViewWrapper(webViewWrapper)
                    analyticsManager.logEvent(event)
                }
            }
            "ReceiverRemoved" -> {
                controller.dependencyContainer?.analyticsManager?.let { analyticsManager ->
                    val event: AnalyticsEvent =
                        ButtonGroup.createEvent(AnalyticsEventName.RECEIVED_REMOVE_RECEIVER_MESSAGE)
                    event.addWebViewWrapper(webViewWrapper)
                    event.addBridgeMessage(request)
                    analyticsManager.logEvent(event)
                }
                // Operation 1 takes the remove path. It subtracts the resolved products and
                // removes the matching receiver entry from the message queue controller.
                WebViewBridgeController.resolveTargetProducts(request, ReceiverUpdater(controller, 1))
            }
            "EndpointsReported" -> {
            }
            else -> {
                // action is non-null here, because postMessage launches this method only when
                // title is set.
                ActivityLogger.logError(
                    "Unhandled WebView action: $action",
                    null,
                    6,
                    controller
                )
                controller.dependencyContainer?.analyticsManager?.let { analyticsManager ->
                    val event: AnalyticsEvent = AnalyticsEventFactory.create(
                        "unhandledWebViewBridgeMessage",
                        "Unhandled WebView action: $action"
                    )
                    event.addWebViewWrapper(webViewWrapper)
                    event.addBridgeMessage(request)
                    analyticsManager.logEvent(event)
                }
            }
        }
    }
}
