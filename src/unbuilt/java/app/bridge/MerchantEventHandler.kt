package app.bridge

import app.analytics.AnalyticsErrorEvent
import analytics2.AnalyticsEventName
import app.nativebridge.MessageHandler
import app.messaging.WebViewMessage
import app.result.DefaultConfigs
import com.selviren.mobile.sdk.api.KlarnaEvent
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import kotlinx.serialization.decodeFromString

internal class MerchantEventHandler(
    hostDataProvider: HostDataProvider
) : MessageHandler {

    private val dependencyContainer: DependencyContainer? by DependencyContainerDelegate(hostDataProvider)
    internal var eventCallback: KlarnaEventCallback? by DependencyContainerDelegate(null)
    private val eventListeners: MutableList<KlarnaEventListener> = mutableListOf()

    override fun canHandle(message: WebViewMessage): Boolean {
        return message.action == "merchantEvent"
    }

    override fun handle(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val eventListenerResult = run {

			// Get eventBody param from message.
			val eventBody = message.params["eventBody"]

			// Return 'failed_error' if eventBody param is missing.
			if (eventBody == null) {
				logError(this, "Failed to send event to KlarnaEventListener. Error: Missing event body param in message.")
				return@run ResultCode.FAILED_ERROR
			}

			// Create the event object.
			val event = KlarnaEvent(eventBody)

			// Return 'failed_not_found' if eventListeners is not set.
			if (eventListeners.isEmpty()) {
				logError(this, "Failed to send event to KlarnaEventListener. Error: KlarnaEventListener not found.")
				return@run ResultCode.FAILED_NOT_FOUND
			}

			// Send event to event listener.
			val listener = eventListeners.first()
			listener.onEvent(event)

			// Return 'success' if everything was OK.
			return@run ResultCode.SUCCESS
        }

        val eventCallbackResult = run {

			// Return 'failed_not_found' if eventCallback is not set.
			if (eventCallback == null) {
				logError(this, "Failed to send event to KlarnaEventCallback. Error: KlarnaEventCallback not found.")
				return@run ResultCode.FAILED_NOT_FOUND
			}

			// Get eventBody param from message.
			val eventBody = message.params["eventBody"]

			// Return 'failed_error' if eventBody param is missing.
			if (eventBody == null) {
				logError(this, "Failed to send event to KlarnaEventCallback. Error: Missing event body param in message.")
				return@run ResultCode.FAILED_ERROR
			}

			// Create the event object.
			val event = KlarnaEvent(eventBody)

            // Return 'success' if everything was OK.
            return@run ResultCode.SUCCESS
        }

        val eventHandlerResult = run {

			// Get eventBody param from message.
			val eventBody = message.params["eventBody"]

			// Return 'failed_error' if eventBody param is missing.
			if (eventBody == null) {
				logError(this, "Failed to send event to KlarnaEventHandler. Error: Missing event body param in message.")
				return@run ResultCode.FAILED_ERROR
			}

			// Parse eventBody param to a map with parameters for the event.
			val params = try {
				DefaultConfigs.json.decodeFromString<Map<String, String?>>(eventBody)
			} catch (throwable: Throwable) {
				logError(this, "Failed to parse Map<String, *> object from body: $eventBody. Error: $throwable")
				mapOf()
			}

			// Return 'failed_error' if dependencyContainer is not set.
			if (dependencyContainer == null) {
				logError(this, "Failed to send event to KlarnaEventHandler. Error: Missing dependency container.")
				return@run ResultCode.FAILED_ERROR
			}

			// Create the event object.
			val merchantId = dependencyContainer?.integrationController?.merchantId
            val eventTags = message.wrapper?.eventTags ?: dependencyContainer?.integrationController?.eventTags ?: emptySet()
			val event = KlarnaProductEvent("merchantEvent", eventTags, params, merchantId?.value)

			logError(this, "Failed to send event to KlarnaEventHandler. Error: eventHandler not found.")
			return@run ResultCode.FAILED_NOT_FOUND
		}

        // Return unless none of the above listener, callback or handler was found.
        val results = listOf(eventListenerResult, eventCallbackResult, eventHandlerResult)
        if (results.any { it != ResultCode.FAILED_NOT_FOUND } ) {
            return
        }

        // Send analytics event of MERCHANT_CALLBACK_CALL_FAILED if none of the listener, callback or handler
        // was found.
        dependencyContainer?.builderConfigurator?.send(AnalyticsErrorEvent.create(
            AnalyticsEventName.MERCHANT_CALLBACK_CALL_FAILED.eventName,
            "Failed to call 'onEvent()'. Error: none of the following callbacks were found: KlarnaEventListener, KlarnaEventCallback and KlarnaEventHandler."
        ))
    }
}
