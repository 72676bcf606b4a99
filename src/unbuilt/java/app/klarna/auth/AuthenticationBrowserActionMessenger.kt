/*
 * Handles bridge action messages that ask for an authentication browser and answers them with a
 * success or failure parameter map. Each incoming message is first recorded as an analytics event.
 * The open request then passes through several checks in order: a non-blank url, a present
 * controller, no session already in progress, a whitelist match and an available activity. Only
 * then is a custom tab opened through the host registry. Failures found here, and the outcome
 * later delivered through the custom tab callback, reach the sender through sendResponse.
 */
package app.klarna.auth

import a6.AnalyticsEventBuilder
import fc.ErrorReporting
import action.ActionMessage
import action.ActionMessageHandler
import action.MessageSource
import ib.SdkComponentExtensions
import analytics2.AnalyticsEventName
import payload2.ActionMessagePayload
import app.carousel.AnalyticsEventFactory
import app.result.ActivityLogger
import app.result.JsonProvider
import app.result.ReferenceDelegate
import r2.CustomTabsCallback
import app.callbacks3.AnalyticsLoggerDelegate
import s0.ComponentLogger
import app.ui.util.getUrlParam
import ud.AuthenticationFailure
import ud.AuthenticationOutcome
import ud.AuthenticationRequest
import ud.AuthenticationSuccess
import app.nativebridge.NativeMessageHandler

class AuthenticationBrowserActionMessenger(
    private val actionHandler: AuthenticationBrowserBridge,
    builderDelegate: AnalyticsLoggerDelegate,
) : ActionMessageHandler {

    /**
     * Declared nullable, so code that reads config must handle a null delegate.
     */
    private val analyticsLoggerDelegate: AnalyticsLoggerDelegate? by ReferenceDelegate(builderDelegate)

    companion object {
        private const val OPEN_AUTH_BROWSER = "showAuthenticationBrowser"
        // Action name used for every reply built by sendResponse.
        private const val OPEN_AUTH_BROWSER_RESPONSE = "showAuthenticationBrowserResponse"
        private const val  AUTHENTICATION_BROWSER_URL_NOT_WHITELISTED_ERROR: String = "authenticationBrowserUrlNotWhitelistedError"
        // Format template: %s receives the unhandled action string.
        private const val  UNEXPECTED_ACTION = "AuthenticationBrowserActionMessenger.handleMessage(): Failed to handle unexpected message action: %s"
        private const val  BLANK_URL_ERROR = "The url parameter is null or blank."
        private const val  NO_ACTIVITY_FOUND_ERROR = "Failed to find an Activity to open custom tabs."
        private const val  AUTHENTICATION_BROWSER_FOUND_NO_ACTIVITY_ERROR: String = "authenticationBrowserFoundNoActivityError"
        private const val  AUTHENTICATION_BROWSER_ALREADY_IN_PROGRESS_ERROR = "Authentication browser is already in progress."

        // Codes at 36, 40 and 43 go to controller.reportError; the matching descriptions are what
        // the caller receives in "message".
        private const val  AUTHENTICATION_BROWSER_FAILED_TO_OPEN_CUSTOM_TAB_ERROR = "authenticationBrowserFailedToOpenCustomTabError"
        private const val  AUTHENTICATION_BROWSER_URL_NOT_WHITELISTED_ERROR_DESC = "URL is not whitelisted."
        private const val  AUTHENTICATION_BROWSER_FAILED_TO_OPEN_CUSTOM_TAB_ERROR_DESC = "Failed to open custom tabs."
    }

    override fun handle(message: ActionMessage, sender: NativeMessageHandler) {
        // Copies the incoming message into an analytics payload, with the source serialized to a
        // JSON string.
        val arrivedPayload = ActionMessagePayload(
            messageId = message.messageId,
            action = message.action,
            arrivingAtSender = message.sender,
            arrivingAtReceiver = message.receiver,
            params = message.params,
            source = JsonProvider.getJson().encodeToString(
                MessageSource.serializer(),
                message.source
            )
        )
        val actionMessageReceivedEvent = AnalyticsEventFactory.create(AnalyticsEventName.ACTION_MESSAGE_RECEIVED).apply {
            setPayload(arrivedPayload)
        }
        // The received event is sent for every message before the action is checked, including
        // unexpected actions.
        SdkComponentExtensions.sendAnalytics(this, actionMessageReceivedEvent)
        when (message.action) {
            OPEN_AUTH_BROWSER -> {
                val url = message.params.getUrlParam()
                // A null or blank url is reported and answered with FAILED before any controller
                // lookup, so no browser is started.
                if (url.isNullOrBlank()) {
                    SdkComponentExtensions.reportMessageError(
                        this,
                        BLANK_URL_ERROR,
                        message
                    )
                    val result =
                        AuthenticationFailure(
                            AuthenticationStatus.FAILED,
                            BLANK_URL_ERROR
                        )
                    sendResponse(message, result, sender)
                } else {
                    // A missing key, or any value other than a case-insensitive "true", gives a
                    // non-ephemeral session.
                    val ephemeralSession = message.params["ephemeralSession"]?.toBoolean() ?: false
                    val authenticationRequest =
                        AuthenticationRequest(
                            url = url,
                            ephemeralSession = ephemeralSession
                        )
                    // Captures message and sender so that both immediate failures and the later
                    // custom tab outcome reply to the same request.
                    val callback: (AuthenticationOutcome) -> Unit = { result ->
                        sendResponse(message, result, sender)
                    }
                    val controller = actionHandler.controller
                    if (controller != null) {
                        // The start event is logged before the checks, so it also appears for
                        // attempts that are rejected afterwards.
                        controller.launchWithEvent(AnalyticsEventName.AUTHENTICATION_BROWSER_START, url)
                        val host = controller.integrationHost
                        val cronManager = host?.registry
                        // Only an explicit true blocks the request; a missing host, registry or
                        // flag counts as not in progress.
                        if (cronManager?.isInProgress?.get() == true) {
                            controller.launchWithEvent(AnalyticsEventName.AUTHENTICATION_BROWSER_ALREADY_IN_PROGRESS, url)
                            callback.invoke(AuthenticationFailure(AuthenticationStatus.ALREADY_IN_PROGRESS, AUTHENTICATION_BROWSER_ALREADY_IN_PROGRESS_ERROR))
                            ActivityLogger.w(
                                AUTHENTICATION_BROWSER_ALREADY_IN_PROGRESS_ERROR
                            )
                            return
                        }
                        // Patterns from the loaded configuration take precedence over the controller's defaults
                        val whitelist = controller.integrationHost?.createConfig()?.currentConfig()?.configuration?.featureToggles?.redirectRules?.urlPatterns
                            ?: controller.allowedUrlPatterns
                        val isUrlWhitelisted: Boolean = whitelist.any { pattern ->
                            try {
                                val regex = pattern.toRegex(RegexOption.IGNORE_CASE)
                                regex.containsMatchIn(url)
                            } catch (e: Throwable) {
                                ComponentLogger.e(
                                    controller,
                                    "Failed to parse regex: $pattern. Error: ${e.message}"
                                )
                                false
                            }
                        }
                        if (!isUrlWhitelisted) {
                            controller.reportError(
                                AUTHENTICATION_BROWSER_URL_NOT_WHITELISTED_ERROR,
                                AUTHENTICATION_BROWSER_URL_NOT_WHITELISTED_ERROR_DESC,
                                url
                            )
                            callback.invoke(AuthenticationFailure(AuthenticationStatus.FAILED, AUTHENTICATION_BROWSER_URL_NOT_WHITELISTED_ERROR_DESC))
                            ActivityLogger.w(AUTHENTICATION_BROWSER_URL_NOT_WHITELISTED_ERROR_DESC)
                            return
                        }
                        // A custom tab can only be opened from an activity, so a missing one fails
                        // the request.
                        val activity = controller.integrationHost?.viewManager?.getActivity()
                        if (activity == null) {
                            controller.reportError(
                                AUTHENTICATION_BROWSER_FOUND_NO_ACTIVITY_ERROR,
                                NO_ACTIVITY_FOUND_ERROR,
                                url
                            )
                            callback.invoke(AuthenticationFailure(AuthenticationStatus.FAILED, NO_ACTIVITY_FOUND_ERROR))
                            ActivityLogger.w(
                                NO_ACTIVITY_FOUND_ERROR
                            )
                            return
                        }
                        // CustomTabsCallback receives the response callback, which is how the
                        // final outcome reaches sendResponse. The result is nullable when the host
                        // or registry is missing.
                        val result = controller.integrationHost?.registry?.open(
                            activity,
                            authenticationRequest.url,
                            authenticationRequest.ephemeralSession,
                            false,
                            CustomTabsCallback(
                                controller = controller,
                                url = url,
                                callback = callback
                            )
                        )
                        // Only an explicit false is treated as a failure; a null result sends no
                        // response from this method.
                        if (result == false) {
                            controller.reportError(
                                AUTHENTICATION_BROWSER_FAILED_TO_OPEN_CUSTOM_TAB_ERROR,
                                AUTHENTICATION_BROWSER_FAILED_TO_OPEN_CUSTOM_TAB_ERROR_DESC,
                                url
                            )
                            callback.invoke(AuthenticationFailure(AuthenticationStatus.FAILED, AUTHENTICATION_BROWSER_FAILED_TO_OPEN_CUSTOM_TAB_ERROR_DESC))
                            ActivityLogger.w(AUTHENTICATION_BROWSER_FAILED_TO_OPEN_CUSTOM_TAB_ERROR_DESC)
                        }
                    } else {
                        // With no controller, the problem is reported and logged but no response
                        // is sent back to the sender.
                        ErrorReporting.reportNullReference(actionHandler, actionHandler.controllerMissingError, "handleShowAuthenticationBrowser")
                        ActivityLogger.w(actionHandler.controllerMissingError)
                    }
                }
            }

            else -> {
                // Unknown actions are only logged, and no response is sent.
                val errorMessage = UNEXPECTED_ACTION.format(
                    message.action
                )
                ComponentLogger.e(
                    this,
                    errorMessage
                )
            }
        }
    }

    /**
     * Sends events reported to this handler through the shared SDK analytics path.
     */
    override fun onEvent(event: AnalyticsEventBuilder) {
        SdkComponentExtensions.sendAnalytics(
            this,
            event
        )
    }

    /**
     * Outgoing messages go through the shared SDK dispatch.
     */
    override fun dispatch(message: ActionMessage) {
        SdkComponentExtensions.dispatchMessage(
            this,
            message
        )
    }

    override val config: AnalyticsLoggerDelegate?
        get() = analyticsLoggerDelegate

    /**
     * Only the open request action is accepted; its response action is not.
     */
    override fun isEnabled(action: String): Boolean = action == OPEN_AUTH_BROWSER

    /**
     * Turns an outcome into a flat string map and replies under the response action, for both
     * success and failure.
     */
    fun sendResponse(message: ActionMessage, result: AuthenticationOutcome, sender: NativeMessageHandler) {
        val paramsMap: Map<String, String> = when (result) {
            is AuthenticationSuccess -> {
                // Each non-blank query parameter is copied with a "param." prefix; e.g.
                // "?code=abc&state=" gives param.code=abc, and state is dropped.
                val query = result.uri.queryParameterNames.mapNotNull { key ->
                    val value = result.uri.getQueryParameter(key)?.takeIf {it.isNotBlank()}
                    if (value != null) "param.$key" to value else null
                }.toMap()

                // Map addition lets later keys win, but the prefix stops query keys from
                // overwriting success or reason.
                val response = mapOf("success" to "true", "reason" to "redirected") + query
                response
            }
            is AuthenticationFailure -> {
                // The reason carries the status value, and message is added only when the failure
                // has one.
                val failure = mutableMapOf("success" to "false", "reason" to result.status.value)
                if (result.message != null) {
                    failure["message"] = result.message
                }
                failure
            }
        }
        SdkComponentExtensions.sendResponse(
            this,
            message,
            OPEN_AUTH_BROWSER_RESPONSE,
            paramsMap,
            sender
        )
    }
}
