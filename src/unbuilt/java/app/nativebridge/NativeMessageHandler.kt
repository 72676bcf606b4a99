package app.nativebridge

import action.ActionMessage
import action.ActionMessageHandler
import action.MessageSender
import analytics2.AnalyticsEventName
import app.analytics.AnalyticsEvent
import app.builder.CueBuilder
import app.cues.CueList
import app.di.DependencyContainer
import app.events.CallbackInfoFactory
import app.lifecycle.ActivityLifecycleObserver
import app.lifecycle.LifecycleHub
import app.logging.ActivityLogger
import app.messaging.ItemFilter
import app.messaging.MessageQueueController
import app.messaging.WebViewMessage
import app.result.DependencyContainerDelegate
import app.session.SessionController
import app.session.SessionInitializer
import com.selviren.mobile.sdk.api.KlarnaProduct
import fullscreen2.FullscreenController
import payload.AnalyticsEventFactory
import payload2.MessageHandledPayload
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Receiver registered under the label "Native". It passes each incoming message to every matching
 * handler and listener and reports analytics about the outcome.
 */
internal class NativeMessageHandler
/**
 * Constructor.
 *
 * @param parentComponent          the dependency container used by this handler and its components
 * @param messageQueueController   reference to the message queue controller, used for registering this receiver and posting messages
 * @param webViewStateController   reference to the web view state controller
 */(
    parentComponent: DependencyContainer?,
    messageQueueController: WeakReference<MessageQueueController>,
    webViewStateController: WeakReference<*>
) : ItemFilter, MessageSender {
    private val messageQueueControllerRef: WeakReference<MessageQueueController> = messageQueueController
    private val nativeWebViewControllerRef: WeakReference<*> = webViewStateController

    // Init blocks and property initializers run in declaration order, so this runs before the
    // delegated container below exists.
    init {
        KlarnaProduct.all()
    }

    private val dependencyContainer: DependencyContainer? by DependencyContainerDelegate(parentComponent)
    val messageHandlers: MutableList<MessageHandler> = ArrayList<MessageHandler>()
    val nativeMessageListeners: MutableSet<ActionMessageHandler> =
        LinkedHashSet<ActionMessageHandler>()

    init {
        CueBuilder(this, parentComponent)
    }

    /**
     * Accessor for a configured FullscreenController instance.
     */
    private val fullscreenController: FullscreenController = FullscreenController(parentComponent)

    // Reads dependencyContainer, so it must stay after the delegate is declared.
    init {
        SessionInitializer(dependencyContainer)
    }

    private val sessionController: SessionController = SessionController(parentComponent)

    private val cueList = CueList(8)

    // Runs last, after every field is set. The handshake is enqueued even when the queue is
    // missing, which logs and reports the problem a second time.
    init {
        val lifecycleObserver = ActivityLifecycleObserver(this, parentComponent?.builderDelegate)

        val messageQueueController = messageQueueControllerRef.get()

        if (messageQueueController != null) {
            // Registers this receiver under "Native", the same value that label returns.
            messageQueueController.addReceiver2("Native", this)
        } else {
            ActivityLogger.log("Message queue shouldn't be null", this)

            reportEvent(
                AnalyticsEventFactory.create(
                    "missingMessageQueueController",
                    "Message queue shouldn't be null"
                )
            )
        }

        // Send handshake message
        enqueueMessage(
            WebViewMessage(
                "handshake",
                "Native",
                "",
                "",
                emptyMap(),
                null
            )
        )

        // Register the lifecycle observer and start the shared lifecycle hub
        LifecycleHub.instance.registerObserver(lifecycleObserver)
        // The observer is registered before start so that it sees the hub's first events.
        LifecycleHub.instance.start()
    }

    // Every matching handler and every enabled listener runs, not just the first. The result is
    // true if at least one of them ran.
    override fun matches(message: WebViewMessage): Boolean {
        // Send event through analytics API
        val receivedEvent = CallbackInfoFactory.createEvent(AnalyticsEventName.MESSAGE_TO_NATIVE_RECEIVED)
        receivedEvent.setMessage(message)
        reportEvent(receivedEvent)

        var handled = false

        // Check through list of handlers to find the right one
        for (handler in messageHandlers) {
            if (handler.matches(message)) {
                handler.handle(message, this)

                handled = true
            }
        }

        // Check any message listeners
        for (listener in nativeMessageListeners) {
            // Listeners are checked only by action. They run in insertion order because the set is
            // linked.
            if (listener.isEnabled(message.action)) {
                listener.handle(
                    ActionMessage.fromNativeMessage(message),
                    this
                )

                handled = true
            }
        }

        // If no one can handle the message send a report back
        if (!handled) {
            // The unhandled report is sent before the handled event, which is always sent, with
            // false in this case.
            val handlerNotFoundMessage = "Unhandled message with action " + message.action
            ActivityLogger.log(handlerNotFoundMessage, this)

            val event = AnalyticsEventFactory.create(
                "failedToFindHandlerForAction",
                handlerNotFoundMessage
            )
            event.setMessage(message)
            reportEvent(event)
        }

        // Sent for every message, handled or not, carrying the final flag.
        val handledEvent = CallbackInfoFactory.createEvent(AnalyticsEventName.MESSAGE_TO_NATIVE_HANDLED)
        handledEvent.setMessage(message)
        handledEvent.addPayload(MessageHandledPayload(handled))
        reportEvent(handledEvent)

        return handled
    }

    override val label: String
        /**
         * Get the receiver label.
         *
         * @return the main label for a filter.
         */
        get() = "Native"

    /**
     * Reports the given event through the dependency container, if there is one.
     *
     * @param event the event to report
     */
    fun reportEvent(event: AnalyticsEvent) {
        // If there is no container or no delegate, the event is dropped without notice.
        dependencyContainer?.builderDelegate?.configure(event)
    }

    /**
     * Enqueues message to message queue.
     */
    fun enqueueMessage(message: WebViewMessage) {
        // The weak reference is empty once the controller has been collected. The message is then
        // lost, and only logged and reported.
        val messageQueue = messageQueueControllerRef.get()

        if (messageQueue != null) {
            messageQueue.postMessage(message, this)
        } else {
            ActivityLogger.log("Message queue shouldn't be null", this)

            val event = AnalyticsEventFactory.create(
                "missingMessageQueueController",
                "Message queue shouldn't be null"
            )
            event.setMessage(message)
            reportEvent(event)
        }
    }

}
