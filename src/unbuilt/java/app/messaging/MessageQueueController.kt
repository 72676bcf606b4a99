/*
 * Routes WebView messages between named receivers. Each receiver is a MessageQueue bound to a
 * component name and a target, and each step is reported as an analytics or error event through
 * the container's builderDelegate. postMessage is the entry point. A handshake marks the sender's
 * own queues connected and flushes what they hold, and a bridge-start message drops every receiver
 * of the sender's target. Any other message goes out only if the sender has a connected queue for
 * the same target. Messages for names that have no receiver wait in pendingMessages until
 * addReceiver registers that name and reposts them through postMessage.
 */
package app.messaging

import app.analytics.AnalyticsEvent
import analytics2.AnalyticsEventName
import app.bridge3.WebComponent
import app.callbacks3.DependencyContainer
import app.callbacks3.SdkComponent
import app.di18.ActivityLogger
import app.events.ErrorEvent
import payload.AnalyticsEventFactory
import app.result.ImageRequest

class MessageQueueController(container: DependencyContainer?) {

    /**
     * The value is read through the ImageRequest delegate on each access, and every use casts it
     * to SdkComponent before reaching builderDelegate.
     */
    val dependencyContainer: DependencyContainer? by ImageRequest(container)

    /**
     * One component name can appear more than once here, because addReceiver still adds a queue
     * after flagging a duplicate.
     */
    val receivers = ArrayList<MessageQueue>()
    /**
     * Each message is kept with the target it was posted from, so it can be reposted unchanged,
     * and at most 100 are held per receiver name.
     */
    val pendingMessages = ArrayList<Pair<WebViewMessage, ItemFilter>>()

    fun addReceiver(componentName: String, target: ItemFilter) {
        try {
            val existingComponent = receivers.firstOrNull { it.componentName == componentName }
            // A duplicate name is only reported: the new queue is still added below, so later
            // messages to this name reach both queues.
            if (existingComponent != null) {
                val errorMessage = "A component with the name $componentName has already been registered."
                ActivityLogger.logWarning(this, errorMessage)
                AnalyticsEventFactory.createEvent(AnalyticsEventName.MESSAGE_QUEUE_ADDED_DUPLICATE_RECEIVER).apply {
                    withMessageQueue(existingComponent)
                }.also { dispatchMessage(it) }
            }
            val messageQueue = MessageQueue(componentName, target)
            receivers.add(messageQueue)
            AnalyticsEventFactory.createEvent(AnalyticsEventName.MESSAGE_QUEUE_ADDED_RECEIVER).apply {
                withMessageQueue(messageQueue)
            }.also { dispatchMessage(it) }
            // Messages that were waiting for this component are posted again now that it is registered
            val componentPendingMessages = pendingMessages.filter { it.first.receiver == componentName }
            // Each repost goes through the whole postMessage path, including the sender readiness
            // check, so it can still end as a not-ready error event.
            componentPendingMessages.forEach { postMessage(it.first, it.second) }
            // They are removed whether or not the repost delivered them, so none is kept for
            // another try.
            pendingMessages.removeAll(componentPendingMessages)
        } catch (e: Throwable) {
            val errorMessage = "Failed to add receiver (target: ${target.getLabel()}, componentName: $componentName) to the message queue controller. Error: ${e.message}"
            ActivityLogger.logError(errorMessage, null, 6, this)
            ErrorEvent.create("failedToAddReceiverToMessageQueueController", errorMessage).also { dispatchMessage(it) }
        }
    }

    /**
     * Failures anywhere below, including in routing and delivery, are caught and reported as an
     * error event rather than thrown to the caller.
     */
    fun postMessage(message: WebViewMessage, from: ItemFilter) {
        try {
            val action = message.action
            val componentName = message.receiver
            val sender = message.sender
            ActivityLogger.logDebug(
                this,
                "Sending message $action from $sender to $componentName"
            )
            AnalyticsEventFactory.createEvent(AnalyticsEventName.MESSAGE_QUEUE_CONTROLLER_POST_MESSAGE).apply {
                withMessage(message)
            }.also { dispatchMessage(it) }
            val sdkComponent = dependencyContainer as SdkComponent?
            // Reading the lazy value initialises it; the result itself is not used
            val controllerComponent = sdkComponent?.lazyRegistry?.value
            // A handshake does not stop here. It falls through to the readiness check, which
            // passes if the sender has a queue for this target, since any unconnected ones were
            // just marked connected.
            if (action == "handshake") {
                dequeuePendingMessages(message, from)
            }
            // This clears every receiver whose target label matches the sender's, whatever its
            // component name, and the message itself is delivered nowhere.
            if (action == "MessageBridgeWillStart") {
                removeReceiversForTarget(message, from)
                return
            }
            val componentsToSendTo = findReceivers(sender, from)
            // Only the first matching sender queue's isConnected flag is checked; the sender must be
            // registered and enabled before anything it sends is routed.
            if (componentsToSendTo.isEmpty() || !componentsToSendTo.first().isConnected) {
                val successMessage = "Component $sender is not ready."
                ErrorEvent.create("webViewMessageSenderNotReady", successMessage).apply {
                    withMessage(message)
                }.also { dispatchMessage(it) }
                return
            }
            // The name "*" sends the message to every registered queue except those named after
            // the sender.
            if (componentName == "*") {
                forwardToAll(message)
            } else {
                routeMessage(message, from)
            }
        } catch (e: Throwable) {
            val errorMessage =
                "Failed to post a message:\n$message\nfrom target (${from.getLabel()}). Error: ${e.message}"
            ActivityLogger.logError(errorMessage, null, 6, this)
            ErrorEvent.create("failedToPostMessageFromTargetInMessageQueueController", errorMessage).apply {
                withMessage(message)
            }.also { dispatchMessage(it) }
        }
    }

    /**
     * This is called from postMessage, and its exceptions are not caught here, so they end in
     * postMessage's catch.
     */
    fun routeMessage(message: WebViewMessage, target: ItemFilter) {
        AnalyticsEventFactory.createEvent(AnalyticsEventName.WEB_VIEW_MESSAGE_FORWARD_TO_QUEUE).apply {
            withMessage(message)
        }.also { dispatchMessage(it) }
        val componentName = message.receiver
        // Every queue with this name gets the message, whatever target it was registered with.
        val componentsToSendTo = receivers.filter { it.componentName == componentName }
        if (componentsToSendTo.isEmpty()) {
            // No receiver registered yet: keep the message until the receiver is added
            if (message.action != "handshake") {
                val messageComponentName = message.receiver
                val pendingMessagesForMessageComponent = pendingMessages.filter {
                    it.first.receiver == messageComponentName }
                val messageLimit = 100
                // The count is per receiver name, across all senders and targets. With 100 already
                // waiting for a name, the 101st is logged as a warning and dropped, and this
                // repeats until addReceiver drains that name.
                if (pendingMessagesForMessageComponent.size < messageLimit) {
                    AnalyticsEventFactory.createEvent(AnalyticsEventName.WEB_VIEW_MESSAGE_ADDED_TO_PENDING).apply {
                        withMessage(message)
                    }.also { dispatchMessage(it) }
                    pendingMessages.add(Pair(message, target))
                } else {
                    val errorMessage =
                        "More than $messageLimit messages from $target to $messageComponentName has been queued. No more messages will be queued. Make sure $messageComponentName has registered itself with addReceiver() before sending more messages to it."
                    ActivityLogger.logWarning(this, errorMessage)
                }
            }
        } else {
            componentsToSendTo.forEach { messageQueue ->
                val target = messageQueue.target
                // Only a WebComponent target can be invalid; any other ItemFilter counts as valid.
                val targetIsInvalid = (target as? WebComponent)?.invalidated ?: false
                if (targetIsInvalid) {
                    // This removes every queue that shares the invalid target's label, not just
                    // this one, and the message is not delivered to it.
                    removeReceiversForTarget(message, target)
                } else {
                    AnalyticsEventFactory.createEvent(AnalyticsEventName.WEB_VIEW_MESSAGE_FORWARDED_TO_QUEUE).apply {
                        withMessageQueue(messageQueue)
                        withMessage(message)
                    }.also { dispatchMessage(it) }
                    val sdkComponent = dependencyContainer as SdkComponent?
                    messageQueue.deliver(message, sdkComponent?.builderDelegate)
                }
            }
        }
    }

    fun forwardToAll(message: WebViewMessage) {
        AnalyticsEventFactory.createEvent(AnalyticsEventName.WEB_VIEW_MESSAGE_FORWARD_TO_ALL).apply {
            withMessage(message)
        }.also { dispatchMessage(it) }
        // Each receiver gets its own copy addressed to its component name, so the message still
        // addressed to "*" is never delivered itself.
        receivers.toList().forEach { receiver ->
            val messageClone = message.copy(
                receiver = receiver.componentName
            )
            val target = receiver.target
            val messageSender = messageClone.sender
            // Queues named like the sender are skipped on every target, so a sender never receives
            // its own broadcast.
            if (messageSender == receiver.componentName) {
                return@forEach
            }
            val targetIsInvalid = (target as? WebComponent)?.invalidated ?: false
            if (targetIsInvalid) {
                AnalyticsEventFactory.createEvent(AnalyticsEventName.WEB_VIEW_MESSAGE_TARGET_INVALIDATED).apply {
                    withMessage(message)
                }.also { dispatchMessage(it) }
                // Removes receivers from the live list; the loop still runs over the copy taken
                // before it started.
                removeReceiversForTarget(messageClone, target)
            } else {
                AnalyticsEventFactory.createEvent(AnalyticsEventName.WEB_VIEW_MESSAGE_FORWARDED_TO_QUEUE).apply {
                    withMessageQueue(receiver)
                    withMessage(messageClone)
                }.also { dispatchMessage(it) }
                val sdkComponent = dependencyContainer as SdkComponent?
                receiver.deliver(messageClone, sdkComponent?.builderDelegate)
            }
        }
    }

    /**
     * Only the sender's queues for the same target label that are not yet connected are flushed,
     * so a repeated handshake finds nothing to flush.
     */
    fun dequeuePendingMessages(message: WebViewMessage, target: ItemFilter) {
        val componentName = message.sender
        val componentsToSendTo = findReceivers(componentName, target)

        componentsToSendTo.filter { !it.isConnected }.forEach { messageQueue ->
            val sdkComponent = dependencyContainer as SdkComponent?
            val builderDelegate = sdkComponent?.builderDelegate

            // Set before the flush, so the queue counts as connected even if delivery fails below.
            messageQueue.isConnected = true

            try {
                val messageQueuePendingMessages = messageQueue.pending
                // If deliver throws IllegalStateException partway, the clear is skipped and every
                // message stays in pending, including those already delivered. Because the queue
                // is already connected, later handshakes will not flush it again.
                messageQueuePendingMessages.forEach { messageQueue.deliver(it, builderDelegate) }
                messageQueuePendingMessages.clear()
            } catch (e: IllegalStateException) {
                ActivityLogger.logError("Failed to dequeue messages for component ${messageQueue.componentName}", null, 6, messageQueue)
            }

            AnalyticsEventFactory.createEvent(AnalyticsEventName.MESSAGE_QUEUE_ENABLED_RECEIVER).apply {
                withMessageQueue(messageQueue)
                withMessage(message)
            }.also { dispatchMessage(it) }
        }
    }

    fun removeReceiversForTarget(message: WebViewMessage, target: ItemFilter) {
        // Matching is by getLabel() rather than identity, so distinct targets that share a label
        // are removed together. The event below is sent even when nothing matched.
        receivers.removeAll { it.target.getLabel() == target.getLabel() }

        AnalyticsEventFactory.createEvent(AnalyticsEventName.MESSAGE_QUEUE_WIPED_ALL_RECEIVERS).apply {
            withMessage(message)
        }.also { dispatchMessage(it) }
    }

    /**
     * This looks up a sender's own queues, and both the name and the target label must match.
     */
    fun findReceivers(componentName: String, target: ItemFilter): List<MessageQueue> =
        receivers.filter { it.componentName == componentName && it.target.getLabel() == target.getLabel() }

    /**
     * The event goes nowhere when the container is null or its builderDelegate is null.
     */
    fun dispatchMessage(event: AnalyticsEvent) {
        dependencyContainer?.let { container ->
            (container as SdkComponent).builderDelegate?.configure(event)
        }
    }
}
