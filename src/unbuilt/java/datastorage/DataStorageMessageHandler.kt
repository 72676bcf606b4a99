/*
 * Handles bridge action messages that store and read string values in shared preferences. handle
 * first logs each message it receives as an ACTION_MESSAGE_RECEIVED event. For putData or getData
 * it then reads the key, takes the persistence controller from the bridge, checks the application
 * context and preferences, and writes or reads the prefixed key. It builds called and result
 * events and answers the sender with either the key and value or an error message. isEnabled
 * admits only the two listed actions, and any other action falls through handle after the first
 * log.
 */
package datastorage

import analytics.AnalyticsLoggerDelegate
import analyticsevent.AnalyticsEventBuilder
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import app.result.DefaultConfigs
import common.ResultFactory
import common.WeakRefDelegate
import app.carousel.ButtonGroup
import analytics2.AnalyticsEventName
import logging.logError
import messagehandling.logEvent
import messagehandling.logHandledMessage
import messagehandling.logIgnoredMessage
import messagehandling.logMessageError
import messagehandling.sendResponse
import action.ActionMessage
import action.ActionMessageHandler
import action.ActionMessageSource
import app.nativebridge.NativeMessageHandler
import payload2.ActionMessagePayload
import payload.DataStoragePayload
import payload.SuccessPayload
import persistence.PreferencesProvider
import pl.jaltavik.eobuwieapp.R
import sdklogging.logFailure
import storage.GetDataRequest
import storagemodel.GetDataResponse
import storage.PutDataRequest
import storagemodel.PutDataResponse

class DataStorageMessageHandler(
    val actionHandler: NativePersistenceBridge,
    analyticsLoggerDelegate: AnalyticsLoggerDelegate?
) : ActionMessageHandler {
    override val analyticsLoggerDelegate: AnalyticsLoggerDelegate? by WeakRefDelegate(analyticsLoggerDelegate)
    /**
     * isEnabled checks against this list, and handle has a branch for exactly these two actions.
     */
    val supportedActions: List<String> = listOf("putData", "getData")

    override fun handle(message: ActionMessage, sender: NativeMessageHandler) {
        val missingControllerMessage = actionHandler.missingControllerMessage
        val originalMessage = message
        // The message source is encoded to a string with the default serializer config so it fits
        // in the payload beside the other message fields.
        logEvent(ButtonGroup.toLogEvent(AnalyticsEventName.ACTION_MESSAGE_RECEIVED).apply { addPayload(ActionMessagePayload(originalMessage.messageId, originalMessage.action, originalMessage.sender, originalMessage.receiver, originalMessage.params, DefaultConfigs.getConfig().encodeToString(ActionMessageSource.serializer(), originalMessage.source))) })

        when (message.action) {
            "putData" -> {
                val key = message.params["key"]
                // A missing key ends the call after an error response under the putDataResponse
                // action. No storage events are built and logHandledMessage is skipped.
                if (key == null) {
                    logMessageError("Missing key field in message.", message)
                    sendResponse(message, "putDataResponse", mapOf("message" to "Missing key field in message."), sender)
                    return
                }

                // A missing value is allowed and means removal: a null value leads to
                // editor.remove below instead of putString.
                val stringValue = message.params["value"]
                PutDataRequest(key, stringValue)
                val nativeStorageController = actionHandler.persistenceController
                // When the bridge yields no controller, the result is a failure carrying
                // missingControllerMessage and the preferences are not touched.
                val result: Result<PutDataResponse> = if (nativeStorageController != null) {
                    nativeStorageController.b()?.a(ButtonGroup.toLogEvent(AnalyticsEventName.DATA_STORAGE_PUT_DATA_CALLED).apply { addPayload(DataStoragePayload(key, stringValue)) })
                    val logOwner = nativeStorageController.a
                    val application = KlarnaMobileSDKCommon.getApplication()
                    // Failures are checked in order, first a null application context and then
                    // null preferences. Each is logged through logFailure before becoming a failed
                    // Result.
                    val putResult: Result<String?> = if (application == null) {
                        logFailure(logOwner, "Failed to put value. Error: context is null")
                        ResultFactory.failure("Failed to put value. Error: context is null")
                    } else {
                        val stored = PreferencesProvider.getPreferences()?.let { preferences ->
                            val prefix = application.getString(R.string.shared_prefs_sdk_prefix_klarna_inapp_sdk)
                            // The key is prefixed with a string resource, the same prefix getData
                            // reads with, so both actions address the same entry.
                            val editor = preferences.edit()
                            if (stringValue != null) {
                                editor.putString(prefix + key, stringValue)
                            } else {
                                editor.remove(prefix + key)
                            }
                            // apply returns Unit, so stored is non-null whenever preferences
                            // exist. It is null only when getPreferences returned null.
                            editor.apply()
                        }
                        if (stored == null) {
                            logFailure(logOwner, "Failed to put value. Error: SharedPreferences is null")
                            ResultFactory.failure("Failed to put value. Error: SharedPreferences is null")
                        } else {
                            // The success value echoes the requested value, which is null for a
                            // removal.
                            Result.success(stringValue)
                        }
                    }
                    // The result event repeats the requested key and value and adds whether the
                    // write succeeded, so it is built for failures too.
                    nativeStorageController.b()?.a(ButtonGroup.toLogEvent(AnalyticsEventName.DATA_STORAGE_PUT_DATA_RESULT).apply {
                        addPayload(DataStoragePayload(key, stringValue))
                        addPayload(SuccessPayload(putResult.isSuccess))
                    })
                    putResult.map { PutDataResponse(it) }
                } else {
                    actionHandler.logError(missingControllerMessage, "handlePutData")
                    ResultFactory.failure(missingControllerMessage)
                }
                // Reached for both success and failure results; only a missing key skips it.
                logHandledMessage(message)
                val failure = result.exceptionOrNull()
                // On failure the response holds only the exception message. On success it holds
                // the key and the echoed value.
                sendResponse(message, "putDataResponse", failure?.let { mapOf("message" to it.message) } ?: mapOf("key" to key, "value" to result.getOrThrow().value), sender)
            }
            "getData" -> {
                val key = message.params["key"]
                if (key == null) {
                    logMessageError("Missing key field in message.", message)
                    sendResponse(message, "getDataResponse", mapOf("message" to "Missing key field in message."), sender)
                    return
                }

                GetDataRequest(key)
                val nativeStorageController = actionHandler.persistenceController
                val result: Result<GetDataResponse> = if (nativeStorageController != null) {
                    // The called event carries a null value because nothing has been read yet.
                    nativeStorageController.b()?.a(ButtonGroup.toLogEvent(AnalyticsEventName.DATA_STORAGE_GET_DATA_CALLED).apply { addPayload(DataStoragePayload(key, null)) })
                    val logOwner = nativeStorageController.a
                    val application = KlarnaMobileSDKCommon.getApplication()
                    val getResult: Result<String?> = if (application == null) {
                        logFailure(logOwner, "Failed to get value. Error: context is null")
                        ResultFactory.failure("Failed to get value. Error: context is null")
                    } else {
                        val preferences = PreferencesProvider.getPreferences()
                        if (preferences != null) {
                            val prefix = application.getString(R.string.shared_prefs_sdk_prefix_klarna_inapp_sdk)
                            Result.success(preferences.getString(prefix + key, null))
                        } else {
                            logFailure(logOwner, "Failed to get value. Error: SharedPreferences is null")
                            ResultFactory.failure("Failed to get value. Error: SharedPreferences is null")
                        }
                    }
                    nativeStorageController.b()?.a(ButtonGroup.toLogEvent(AnalyticsEventName.DATA_STORAGE_GET_DATA_RESULT).apply {
                        // getOrNull yields null both for a failed read and for an absent entry, so
                        // only SuccessPayload tells the two apart.
                        addPayload(DataStoragePayload(key, getResult.getOrNull()))
                        addPayload(SuccessPayload(getResult.isSuccess))
                    })
                    getResult.map { GetDataResponse(it) }
                } else {
                    actionHandler.logError(missingControllerMessage, "handleGetData")
                    ResultFactory.failure(missingControllerMessage)
                }
                logHandledMessage(message)
                val failure = result.exceptionOrNull()
                // On success the value is null when nothing is stored under the prefixed key,
                // since getString is given null as its default.
                sendResponse(message, "getDataResponse", failure?.let { mapOf("message" to it.message) } ?: mapOf("key" to key, "value" to result.getOrThrow().value), sender)
            }
        }
    }

    override fun onEvent(event: AnalyticsEventBuilder) {
        logEvent(event)
    }

    override fun onIgnoredMessage(message: ActionMessage) {
        logIgnoredMessage(message)
    }

    /**
     * Matches the action name exactly against supportedActions.
     */
    override fun isEnabled(action: String): Boolean = supportedActions.contains(action)
}
