/*
 * Handles bridge action messages that open or close an in-app browser, passing the work to the
 * controller held by InternalBrowserHolder. Each incoming message is first logged as an analytics
 * event and then dispatched by action name. showInternalBrowser always answers the sender with a
 * success flag. hideInternalBrowser reports a source mismatch only through the controller's stored
 * result callback. The controller is read from the holder on each message and may be null; in that
 * case the holder logs a component error and the action fails. isEnabled answers true only for the
 * two supported action names.
 */
package browser.bridge

import action.ActionMessage
import action.ActionMessageHandler
import payload2.ActionMessagePayload
import action.MessageMetadata
import analytics.AnalyticsLoggerDelegate
import analytics2.AnalyticsEventName
import app.browser3.CloseSource
import app.browser3.HideInternalBrowserRequest
import app.browser3.ShowInternalBrowserRequest
import app.callback2.AnalyticsEvent
import app.nativebridge.NativeMessageHandler
import common.logAnalyticsEvent
import common.logMessageError
import common.onMessageHandled
import common.routeMessage
import common.sendInternalBrowserClosedResponse
import common.sendResponse
import events.createAnalyticsEvent
import logging.logError
import params.extractUrl
import reporting.logComponentError
import util.JsonHelper
import util.WeakReferenceDelegate
import util.failure

internal class InternalBrowserActionMessenger(
    internal val actionHandler: InternalBrowserHolder,
    analyticsLoggerDelegate: AnalyticsLoggerDelegate?,
) : ActionMessageHandler {

    /**
     * Delegated to WeakReferenceDelegate and declared nullable, so callers must handle a null
     * read.
     */
    override val analyticsLoggerDelegate: AnalyticsLoggerDelegate? by WeakReferenceDelegate(analyticsLoggerDelegate)

    /**
     * Action names reported by isEnabled; they must stay in step with the branches of handle.
     */
    private val supportedActions = listOf(
        "showInternalBrowser",
        "hideInternalBrowser",
    )

    override fun handle(
        message: ActionMessage,
        sender: NativeMessageHandler,
    ) {
        val nullControllerMessage = actionHandler.nullControllerMessage
        // Receipt is logged before any branching, so unknown actions are still recorded; the
        // metadata is JSON-encoded into the payload as a string.
        val receivedEvent = createAnalyticsEvent(AnalyticsEventName.ACTION_MESSAGE_RECEIVED)
        receivedEvent.addPayload(
            ActionMessagePayload(
                message.sender,
                message.action,
                message.source,
                message.messageId,
                message.params,
                JsonHelper.json.encodeToString(MessageMetadata.serializer(), message.metadata),
            ),
        )
        logAnalyticsEvent(receivedEvent)
        when (val actionName = message.action) {
            "showInternalBrowser" -> {
                val url = message.params.extractUrl()
                // A null or blank url fails without touching the controller and without calling
                // onMessageHandled; the response below still goes out with success false.
                val workResult: Result<Unit> = if (url != null && !url.isBlank()) {
                    val externalUrlPattern = message.params["hideOnUrls"]
                    val source = message.source
                    val request = ShowInternalBrowserRequest(url, externalUrlPattern, source)
                    // Passed to the controller as the close callback; it forwards the close result
                    // and source to the original sender, separately from the open response.
                    val onCloseInternalBrowser: (Result<Unit>, CloseSource) -> Unit = { closeResult, closeSource ->
                        sendInternalBrowserClosedResponse(message, sender, closeResult, closeSource)
                    }
                    val controller = actionHandler.controller
                    val openResult: Result<Unit> = if (controller != null) {
                        controller.openInternalBrowser(url, externalUrlPattern, source, false, onCloseInternalBrowser)
                    } else {
                        actionHandler.logComponentError(nullControllerMessage, "handleShowInternalBrowser")
                        failure(nullControllerMessage)
                    }
                    // Marks the message handled once a usable url was seen, whether or not the
                    // controller existed.
                    onMessageHandled(message)
                    openResult
                } else {
                    logMessageError("The url parameter is null or blank.", message)
                    failure("The url parameter is null or blank.")
                }
                val error = workResult.exceptionOrNull()
                // Example: a null controller gives success false with the message
                // "InternalBrowserController is null", while a successful open sends only success
                // true.
                val responseParams = if (error == null) {
                    mapOf("success" to "true")
                } else {
                    mapOf("success" to "false", "message" to error.message)
                }
                sendResponse(message, "showInternalBrowserResponse", responseParams, sender)
            }

            "hideInternalBrowser" -> {
                val source = message.source
                val closeRequest = HideInternalBrowserRequest(source)
                val controller = actionHandler.controller
                if (controller != null) {
                    controller.sendEvent(createAnalyticsEvent(AnalyticsEventName.INTERNAL_BROWSER_CLOSE_WITH_REASON_CALLED))
                    // A request whose source equals controller.currentSource broadcasts the
                    // force-close event with no payload; any other source is refused.
                    if (controller.currentSource == source) {
                        controller.observable.broadcast("com.selviren.checkout.browser_FORCE_CLOSE", null)
                        Result.success(Unit)
                    } else {
                        val callback = controller.onResultCallback
                        if (callback != null) {
                            val errorMessage =
                                "Failed to close the internal browser because of wrong source. Expected source: ${controller.currentSource}. Received source: $source"
                            // The mismatch goes to the stored result callback with
                            // CloseSource.SOURCE rather than to a response message.
                            callback.invoke(failure<Unit>(errorMessage), CloseSource.SOURCE)
                            failure<Unit>(errorMessage)
                        } else {
                            logError(
                                "Can't send the internal browser close response because onCloseInternalBrowser callback is null.",
                                null,
                                6,
                                controller,
                            )
                            failure<Unit>("Can't send the internal browser close response because onCloseInternalBrowser callback is null.")
                        }
                    }
                } else {
                    actionHandler.logComponentError(nullControllerMessage, "handleHideInternalBrowser")
                    failure<Unit>(nullControllerMessage)
                }
                // Reached on every hide path, including a null controller; this branch sends no
                // hideInternalBrowser response.
                onMessageHandled(message)
            }

            else -> {
                // Unknown actions are only logged: there is no response and no onMessageHandled
                // call.
                logError(
                    "InternalBrowserActionMessenger.handleMessage(): Failed to handle unexpected message action: $actionName",
                    null,
                    6,
                    this,
                )
            }
        }
    }

    override fun onEvent(event: AnalyticsEvent) {
        logAnalyticsEvent(event)
    }

    /**
     * Forwards the message to routeMessage without any filtering by action.
     */
    override fun dispatch(message: ActionMessage) {
        routeMessage(message)
    }

    override fun isEnabled(action: String): Boolean =
        action in supportedActions

}
