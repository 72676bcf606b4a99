package app.bridge3

import analytics2.AnalyticsEventName
import app.carousel.ButtonGroup
import app.events.AnalyticsEvent
import app.messaging.MessageQueue
import app.messaging.MessageQueueController
import payload.AnalyticsEventFactory
import com.selviren.mobile.sdk.api.KlarnaProduct
import logging.ActivityLogger
import payload2.MessageQueuePayload

/**
 * Callback for resolveTargetProducts; operation 0 adds a receiver, and any other value removes
 * one.
 */
internal class ReceiverUpdater(
    private val controller: WebViewBridgeController,
    private val operation: Int
) : (String, Set<KlarnaProduct>) -> Unit {
    override fun invoke(componentName: String, productNames: Set<KlarnaProduct>) {
        when (operation) {
            0 -> addReceiverToWebViewWrapper(componentName, productNames)
            else -> removeReceiverFromWebViewWrapper(componentName, productNames)
        }
    }

    /**
     * Adds a component as a receiver of the web view
     * @param componentName The name of the component that will be added as a receiver
     * @param productNames The products the component supports. Pass in an empty set if the component supports none
     */
    private fun addReceiverToWebViewWrapper(
        componentName: String,
        productNames: Set<KlarnaProduct>
    ) {
        val webViewWrapper: OnPressBlock = controller.webViewWrapper
        // Set union, so products already present stay once; for example {A} + {A, B} gives {A, B}.
        webViewWrapper.products = webViewWrapper.products + productNames
        webViewWrapper.messageQueueController.addReceiver(componentName, webViewWrapper)
    }

    /**
     * Removes a component as a receiver of the web view
     * @param componentName The name of the component to be removed as a receiver
     * @param productNames The products the component supports. Pass in an empty set if the component supports none
     */
    private fun removeReceiverFromWebViewWrapper(
        componentName: String,
        productNames: Set<KlarnaProduct>
    ) {
        val webViewWrapper: OnPressBlock = controller.webViewWrapper
        // Removes the listed products even if another component still declared them.
        webViewWrapper.products = webViewWrapper.products - productNames
        val messageQueueController: MessageQueueController = webViewWrapper.messageQueueController
        try {
            // Only entries matching both this wrapper and the component name are removed;
            // removeAll reports whether any matched, which picks the analytics event sent.
            if (messageQueueController.receivers.removeAll {
                    it.target == webViewWrapper && it.componentName == componentName
                }
            ) {
                val event: AnalyticsEvent =
                    ButtonGroup.createEvent(AnalyticsEventName.MESSAGE_QUEUE_REMOVED_RECEIVER)
                event.addMessageQueue(
                    MessageQueue(
                        componentName,
                        webViewWrapper
                    )
                )
                messageQueueController.dispatchMessage(event)
            } else {
                val event: AnalyticsEvent =
                    ButtonGroup.createEvent(AnalyticsEventName.MESSAGE_QUEUE_REMOVED_NO_RECEIVERS)
                event.addPayload(MessageQueuePayload(null, componentName, null))
                messageQueueController.dispatchMessage(event)
            }
        } catch (e: Throwable) {
            val errorMessage: String = "Failed to remove receiver (target: " + webViewWrapper.targetName + ", componentName: " + componentName + ") from the message queue controller. Error: " + e.message
            ActivityLogger.logError(
                errorMessage,
                null,
                6,
                messageQueueController
            )
            messageQueueController.dispatchMessage(
                AnalyticsEventFactory.create(
                    "failedToRemoveReceiverFromMessageQueueController",
                    errorMessage
                )
            )
        }
    }
}
