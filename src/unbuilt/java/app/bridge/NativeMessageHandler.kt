/*
 * Handles web view messages in one of two modes chosen by handlerType at construction: mode 0
 * opens a URL in an external browser activity, and any other value changes the logger settings or
 * forwards a log line. isSupported filters actions by mode, and handleMessage branches on the mode
 * before anything else. In mode 0, each check on the URL, the application context and the activity
 * launch can end the attempt with false. A reply carrying the outcome is then queued back to the
 * sender through the controller.
 */
package app.bridge

import app.callback2.AnalyticsEvent
import app.messaging.WebViewMessage
import app.nativebridge.MessageHandler
import app.nativebridge.NativeFunctionsController
import app.sdk.util.ActivityLogger
import app.ui.util.getUrlParam
import app.ui.util.toLowerEnglish
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import logging2.KlarnaLogger
import logging2.LogModifier
import app.serialization3.AccessLevel
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import java.net.URISyntaxException

internal class NativeMessageHandler(
    // 0 handles "openExternalBrowser", any other value handles the logging messages
    val handlerType: Int
) : MessageHandler {

    /**
     * Mode 0 accepts only openExternalBrowser, while every other mode accepts toggleLogging or
     * logMessage.
     */
    override fun isSupported(message: WebViewMessage): Boolean {
        return when (handlerType) {
            0 -> message.action == OPEN_EXTERNAL_BROWSER
            else -> message.action == TOGGLE_LOGGING || message.action == LOG_MESSAGE
        }
    }

    @Suppress("NestedBlockDepth")
    override fun handleMessage(
        message: WebViewMessage,
        nativeFunctionsController: NativeFunctionsController
    ) {
        // Non-zero modes skip the isSupported check, so an unknown action reaches the else branch
        // here and is only logged.
        if (handlerType != 0) {
            val action = message.action
            val params = message.params
            when {
                action == TOGGLE_LOGGING -> {
                    val logLevel = params[LOG_LEVEL]
                    // A missing value gives false, and String.toBoolean returns true only for
                    // "true" in any letter case.
                    val shouldLogToConsoleApp = params[SHOULD_LOG_TO_CONSOLE_APP]?.toBoolean() ?: false
                    // Without a level parameter nothing changes, not even the access level.
                    if (logLevel != null) {
                        val newLogLevel = try {
                            // The level is lowercased and compared with each entry's toString, and
                            // when nothing matches, first throws, so the handler logs and returns
                            // with neither the level nor the access level changed.
                            KlarnaLoggingLevel.entries.first { it.toString() == logLevel.toLowerEnglish() }
                        } catch (e: Throwable) {
                            ActivityLogger.logError("Invalid logging level $logLevel.", source = this)
                            return
                        }
                        KlarnaLogger.setLoggingLevel(newLogLevel, LogModifier.SIGNAL)
                        KlarnaLogger.accessLevel = if (shouldLogToConsoleApp) {
                            AccessLevel.Public
                        } else {
                            AccessLevel.Private
                        }
                    }
                }

                action == LOG_MESSAGE -> {
                    val source = message.sender
                    // A missing message parameter is logged as empty text.
                    val logValue = params[MESSAGE] ?: ""
                    val rawLogType = params[TYPE]
                    val logType = if (rawLogType == null) {
                        null
                    } else {
                        try {
                            // An unrecognised type falls back to DEBUG, so only a missing type
                            // parameter keeps the line from being logged.
                            KlarnaLoggingType.entries.first { it.value == rawLogType }
                        } catch (e: Throwable) {
                            ActivityLogger.logError("Invalid logging type: $rawLogType. Setting it to Debug.", source = params)
                            KlarnaLoggingType.DEBUG
                        }
                    }

                    if (logType == null) {
                        ActivityLogger.logDebug("Missing type param in logMessage message.", source = this)
                    } else {
                        when (logType) {
                            KlarnaLoggingType.DEBUG -> KlarnaLogger.debug(this, "[$source]-[logMessage]-debug: $logValue")
                            KlarnaLoggingType.ERROR -> KlarnaLogger.error(this, "[$source]-[logMessage]-error: $logValue", null)
                        }
                    }
                }

                else -> ActivityLogger.logError("Unhandled message action. Action: ${message.action}", source = this)
            }
            return
        }

        // For mode 0, this check turns away every action other than openExternalBrowser.
        if (!isSupported(message)) {
            ActivityLogger.logError(
                "handleMessage: Can only handle \"$OPEN_EXTERNAL_BROWSER\" message",
                source = this
            )
            return
        }

        val url = message.params.getUrlParam()
        // Inside run the receiver is the session controller, so `this` and unqualified members
        // resolve against it first, and each failure exits with return@run false while only a
        // launched activity yields true.
        val success = nativeFunctionsController.sessionController.run {
            if (url == null) {
                ActivityLogger.logError(
                    "Failed to open external browser. Error: Incorrect or missing url", source = this
                )
                return@run false
            }

            // Urls without a scheme are opened over https
            val urlString = if (!url.contains("://")) "https://$url" else url
            if (!Patterns.WEB_URL.matcher(urlString).matches()) {
                ActivityLogger.logError(
                    "Failed to open external browser. Error: An invalid url was provided: $url",
                    source = this
                )
                return@run false
            }

            val uri: Uri = try {
                Uri.parse(urlString)
            } catch (e: Throwable) {
                ActivityLogger.logError(
                    "Failed to open external browser. Error: Failed to parse URL: $url. Exception: $e",
                    source = this
                )
                return@run false
            }

            // The activity is started from the application context, so it must be present,
            // otherwise the attempt fails here.
            val application = KlarnaMobileSDKCommon.application
            if (application == null) {
                ActivityLogger.logError(
                    "Failed to open external activity when trying to resolve url ($uri) for external browser. error: Application context is missing.",
                    source = this
                )
                return@run false
            }

            try {
                // FLAG_ACTIVITY_NEW_TASK is needed because an application context, not an
                // activity, starts the activity.
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                application.startActivity(intent)
                ActivityLogger.logDebug(source = this, message = "Opened external browser for URL: $uri")
            } catch (e: ActivityNotFoundException) {
                val exceptionMessage =
                    "ActivityNotFoundException was thrown when trying to resolve url for external browser. error: ${e.message}"
                ActivityLogger.logError(msg = "$exceptionMessage\nurl: $uri", source = this)

                parentComponent?.let { component ->
                    component.analyticsLogger?.logEvent(
                        AnalyticsEvent.createError(name = "externalActivityNotFound", message = exceptionMessage).apply {
                            extraParams = mapOf("url" to uri.toString())
                        }
                    )
                }
                return@run false
            } catch (e: URISyntaxException) {
                val exceptionMessage =
                    "URISyntaxException was thrown when trying to resolve url for external browser. error: ${e.message}"
                ActivityLogger.logError("$exceptionMessage\nurl: $uri", source = this)

                parentComponent?.let { component ->
                    component.analyticsLogger?.logEvent(
                        AnalyticsEvent.createError(name = "externalBrowserUriSyntaxException", message = exceptionMessage).apply {
                            extraParams = mapOf("url" to uri.toString())
                        }
                    )
                }
                return@run false
            } catch (e: Throwable) {
                ActivityLogger.logError(
                    "Failed to open external activity when trying to resolve url ($uri) for external browser. error: $e",
                    source = this
                )
                return@run false
            }

            true
        }

        // The reply is queued on every path that passed isSupported, addressed to the original
        // sender with the same messageId, with success as "true" or "false" and url as the raw
        // parameter, which may be null.
        nativeFunctionsController.enqueueMessage(
            WebViewMessage(
                "openExternalBrowserResponse",
                "Native",
                message.sender,
                message.messageId,
                mapOf("success" to success.toString(), "url" to url),
                null
            )
        )
    }

    /**
     * These constants are the action names matched against message.action and the parameter keys
     * read from message.params.
     */
    companion object {

        private const val OPEN_EXTERNAL_BROWSER = "openExternalBrowser"

        private const val TOGGLE_LOGGING = "toggleLogging"
        private const val LOG_LEVEL = "level"
        private const val SHOULD_LOG_TO_CONSOLE_APP = "shouldLogToConsoleApp"

        private const val LOG_MESSAGE = "logMessage"
        private const val MESSAGE = "message"
        private const val TYPE = "type"
    }
}
