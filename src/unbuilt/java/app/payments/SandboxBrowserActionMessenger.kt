/*
 * Handles the bridge action that opens a URL in a custom tab. handle logs receipt, checks the url
 * parameter, hands it to handleShowSandboxBrowserRequest and replies through sendResponse. The
 * request path reads the controller from the SandboxBrowserActionHandler passed in and runs a
 * fixed chain of checks, each ending in a failure Result, before returning success. isEnabled and
 * the when branch accept the same single action string.
 */
package app.payments

import app.assets.CustomTabsSupport
import app.callbacks3.AnalyticsLoggerDelegate
import app.di18.ActivityLogger
import app.nativebridge.NativeMessageHandler
import app.result.DefaultConfigs
import app.result.ResultFactory
import app.result.ValueDelegate
import app.ui.util.getUrlParam
import action.ActionMessage
import action.ActionMessageHandler
import action.MessageSender
import analytics2.AnalyticsEvent
import analytics2.AnalyticsEventName
import common.nullHandler
import payload2.ActionMessagePayload
import sandbox.ShowSandboxBrowserRequest

class SandboxBrowserActionMessenger(
    private val actionHandler: SandboxBrowserActionHandler,
    builderDelegate: AnalyticsLoggerDelegate?
) : ActionMessageHandler {
    override val analyticsLoggerDelegate: AnalyticsLoggerDelegate? by ValueDelegate(builderDelegate)

    override fun handle(message: ActionMessage, link: NativeMessageHandler): Unit =
        with(message) {
            // Receipt is logged for every message before dispatch, including actions the when
            // below rejects; source is encoded to a string with the default config.
            val messageReceivedEvent = AnalyticsEvent.createEvent(AnalyticsEventName.ACTION_MESSAGE_RECEIVED).apply {
                payload = ActionMessagePayload(
                    messageId,
                    action,
                    sender,
                    receiver,
                    params,
                    DefaultConfigs.getConfig().encodeToString(source)
                )
            }
            trackEvent(messageReceivedEvent)
            // Only one action is handled; any other action just logs an error and gets no
            // response.
            when (action) {
                "showSandboxedInternalBrowser" -> {
                    val url = getUrlParam(message.params)
                    // A null or blank url short-circuits: onError is reported and a failure Result
                    // still goes to sendResponse, so this action always gets a reply.
                    val result: Result<Unit> = if (url.isNullOrBlank()) {
                        onError("The url parameter is null or blank.", message)
                        ResultFactory.failure("The url parameter is null or blank.")
                    } else {
                        val showResult = handleShowSandboxBrowserRequest(ShowSandboxBrowserRequest(url))
                        // onHandled runs whenever a url was present, whether showResult is a
                        // success or a failure.
                        onHandled(message)
                        showResult
                    }
                    sendResponse(result, this@with, link)
                }

                else -> ActivityLogger.logError(
                    "SandboxBrowserActionMessenger.handleMessage(): Failed to handle unexpected message action: $action",
                    this@SandboxBrowserActionMessenger
                )
            }
        }

    /**
     * Must match the action string handled in handle, or enabled messages fall into the error
     * branch.
     */
    override fun isEnabled(action: String) = action == "showSandboxedInternalBrowser"

    private fun handleShowSandboxBrowserRequest(request: ShowSandboxBrowserRequest): Result<Unit> =
        with(request) {
            val sandboxBrowserActionHandler = actionHandler
            // Because run is inline, each return inside it exits handleShowSandboxBrowserRequest
            // itself; since every path in the block returns, the elvis branch runs only when
            // controller is null.
            return sandboxBrowserActionHandler.controller?.run {
                // The show event is sent before any check, so rejected URLs are tracked too.
                sendShowSandboxBrowserAnalyticsEvent(url)

                // Checks run in the order URL, Activity, custom tabs support, open result, and the
                // first one that fails decides the message and code; only the URL check has its
                // own code, the other three share one.
                if (!isPossiblySafeAndNonEmptyUrl(url)) {
                    return handleFailedOpenCustomTab(
                        url,
                        "URL is unsafe.",
                        "failedToShowSandboxedInternalBrowserUnsecureUrl"
                    )
                }

                val activity = getActivity()
                if (activity == null) {
                    return handleFailedOpenCustomTab(
                        url,
                        "Failed to find an Activity to open custom tabs.",
                        "failedToShowSandboxedInternalBrowser"
                    )
                }

                val canOpenCustomTabs = CustomTabsSupport.canOpenCustomTabs(activity)
                if (!canOpenCustomTabs) {
                    return handleFailedOpenCustomTab(
                        url,
                        "Found no package that can open custom tabs.",
                        "failedToShowSandboxedInternalBrowser"
                    )
                }

                // A missing custom tabs controller is treated as a failure to open.
                val openCustomTabSuccessful =
                    getCustomTabsController()?.openCustomTab(
                        activity,
                        url,
                        logOpenCustomTabCallAfterDestroyed = false,
                        isInAppBrowser = false,
                        onCustomTabsClosed = null
                    ) ?: false

                if (!openCustomTabSuccessful) {
                    return handleFailedOpenCustomTab(
                        url,
                        "Failed to open custom tabs.",
                        "failedToShowSandboxedInternalBrowser"
                    )
                }

                return Result.success(Unit)
            } ?: run {
                // With no controller, nullHandler gets the handler and its message, and the same
                // message becomes the failure text sent back.
                nullHandler(
                    sandboxBrowserActionHandler,
                    sandboxBrowserActionHandler.nullHandlerMessage,
                    "handleShowSandboxBrowserRequest"
                )
                ResultFactory.failure(sandboxBrowserActionHandler.nullHandlerMessage)
            }
        }

    fun sendResponse(result: Result<Unit>, originalMessage: ActionMessage, sendCallback: MessageSender) {
        // Example: a success gives {success=true}; a failure whose exception message is "x" gives
        // {success=false, message=x}, and a null message is stored as null.
        val responseParams = result.fold(
            onSuccess = { mapOf("success" to "true") },
            onFailure = { mapOf("success" to "false", "message" to it.message) },
        )

        // The reply always uses the fixed response action name and goes out through the given
        // sender.
        originalMessage.respond(
            action = "showSandboxedInternalBrowserResponse",
            params = responseParams,
            sendCallback = sendCallback
        )
    }
}
