/*
 * Creates bridges for web views and keeps them in a list for later lookup. createBridge logs an
 * analytics event and then checks that the weakly held message queue controller still exists; if
 * it is gone, the method returns null. Otherwise it builds and stores the bridge, can expose
 * serialized web view info to page JavaScript, and then runs four setup calls on the bridge. The
 * dependency container is held through WeakValue, so analytics and integration data are skipped
 * once it is gone.
 */
package app.bridge3

import analytics2.AnalyticsEventName
import android.webkit.WebView
import app.callbacks3.DependencyContainer
import app.carousel.ButtonGroup
import app.di18.ActivityLogger
import app.messaging.MessageQueueController
import app.result.DefaultConfigs
import app.result.WeakValue
import payload.AnalyticsEventFactory
import app.serialization.WebViewInfo
import app.serialization.WebViewInfoBridge
import java.lang.ref.WeakReference

/**
 * Creates and stores bridges that are attached to [WebView].
 *
 */
internal class BridgeRegistry(dependencyContainer: DependencyContainer?, private val messageQueueController: WeakReference<MessageQueueController?>) {
    /**
     * Container of dependencies.
     */
    private val dependencyContainer: DependencyContainer? by WeakValue(dependencyContainer)

    /**
     * All the registered bridges.
     */
    private val bridges: MutableList<OnPressBlock> = mutableListOf()

    /**
     * Creates a bridge for the given web view with the given role and registers it in [bridges].
     *
     * @return The created bridge or null if the message queue controller is no longer available.
     */
    fun createBridge(webView: AnimateStartStep, role: CheckoutUseCaseFactory, category: String?): OnPressBlock? {
        // This event is logged before the controller check, so a failed creation is still
        // recorded.
        dependencyContainer?.analyticsManager?.let { analyticsManager ->
            val event = ButtonGroup.createEvent(AnalyticsEventName.ADDING_WEB_VIEW).apply {
                this.addWebView(webView)
            }
            analyticsManager.logEvent(event)
        }

        val messageQueueController = messageQueueController.get()
        // On failure the method logs an error, sends an event with category and role if analytics
        // is available, and registers nothing.
        if (messageQueueController == null) {
            val message = "Message queue shouldn't be null"
            ActivityLogger.logError(message, caller = this)
            dependencyContainer?.analyticsManager?.let { analyticsManager ->
                val missingMessageQueueControllerEvent =
                    AnalyticsEventFactory.create("missingMessageQueueController", message).apply {
                        this.addWebView(webView)
                        addParam("category" to category)
                        addParam("role" to role.roleName)
                    }
                analyticsManager.logEvent(missingMessageQueueControllerEvent)
            }
            return null
        }
        val bridge = OnPressBlock(
            dependencyContainer = dependencyContainer,
            webView = webView,
            role = role,
            messageQueueController = messageQueueController
        )
        // The bridge is stored before the info interface and setup calls run.
        bridges.add(bridge)
        bridge.configuration?.let { bridgeConfiguration ->
            val sdkType = bridge.wrapper.webViewType()
            // Without a web view, only this info step is skipped and setup still runs.
            val integrationInstance = bridgeConfiguration.wrapper.webView() ?: return@let
            val context = integrationInstance.context
            // The integration ids and placement category are null when the container or its
            // integration controller is absent.
            val integrationId = bridgeConfiguration.dependencyContainer()?.integrationController?.integrationIds
            val placementCategory = bridgeConfiguration.dependencyContainer()?.integrationController?.placementCategory
            val webViewInfo = WebViewInfo.create(
                context = context,
                isInAppCheckoutEnabled = true,
                sdkType = sdkType,
                integrationId = integrationId,
                placementCategory = placementCategory
            )
            val serializedWebViewInfo = DefaultConfigs.getConfig().encodeToString(WebViewInfo.serializer(), webViewInfo)
            // This local bridge shadows the outer one only inside let, so the setup calls below
            // still act on the registered bridge.
            val bridge = WebViewInfoBridge(serializedWebViewInfo)
            integrationInstance.addJavascriptInterface(bridge, "__KlarnaInAppSDKInfoGetter")
        }
        // These calls run in this fixed order on every bridge that was created.
        bridge.setupJsBridge()
        bridge.initWebView()
        bridge.registerMeasurementListeners()
        bridge.sendInitEvent()

        return bridge

    }

    /**
     * Finds the registered bridge attached to the given [WebView].
     */
    fun findBridge(webView: WebView): OnPressBlock? {
        // Matches by equality and returns the earliest registered bridge when more than one bridge
        // shares the same web view.
        return bridges.find { it.webView() == webView }
    }

}
