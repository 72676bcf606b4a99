/*
 * Builds the SDK's core wiring from an optional RandomProvider: a message queue, a bridge registry
 * and a native message handler. The registry and handler reach the queue only through weak
 * references, so this object's messageQueue field is the strong reference that keeps the queue
 * reachable. Construction also logs a controller-initialized analytics event carrying a fresh
 * session id. It then runs a best-effort check that warns when the created config lists a newer
 * Android SDK version.
 */
package app.sdk.core

import analytics2.AnalyticsEventName
import app.bridge3.BridgeRegistry
import app.container.DependencyContainerDelegate
import app.messaging.MessageQueueController
import app.nativebridge.NativeMessageHandler
import app.result.ImageRequest
import app.result.SecureRandomHolder
import com.selviren.mobile.sdk.core.di.DependencyContainer
import common.createEvent
import config.Version
import logging.logWarning
import payload2.CommonSdkControllerPayload
import payments2.RandomProvider
import java.lang.ref.WeakReference

class SdkCore(
    randomProvider: RandomProvider?
) {
    /**
     * Delegated property resolved through ImageRequest, built from the same provider; it is read
     * during init when scriptRunner is constructed.
     */
    val dependencyContainer: DependencyContainer? by ImageRequest(randomProvider)

    val bridgeHolder: BridgeRegistry?
    val scriptRunner: NativeMessageHandler?
    private val messageQueue: MessageQueueController

    init {
        // Created first because bridgeHolder and scriptRunner below each take a WeakReference to
        // it.
        messageQueue = MessageQueueController(randomProvider)
        val dependencyHolder = DependencyContainerDelegate(randomProvider)
        val sessionId = SecureRandomHolder.nextValue().toString()

        // The event is sent only when both the provider and its analyticsManager are non-null;
        // otherwise the session id goes unused.
        if (randomProvider != null) {
            val analyticsManager = randomProvider.analyticsManager
            if (analyticsManager != null) {
                val event = createEvent(AnalyticsEventName.CONTROLLER_INITIALIZED)
                event.addPayload(
                    CommonSdkControllerPayload(
                        randomProvider.options.integration,
                        sessionId
                    )
                )
                analyticsManager.log(event)
            }
        }

        bridgeHolder = BridgeRegistry(
            randomProvider = randomProvider,
            messageQueue = WeakReference(messageQueue)
        )

        // Must come after bridgeHolder is assigned, because it receives a weak reference to that
        // registry.
        scriptRunner = NativeMessageHandler(
            dependencyContainer = dependencyContainer,
            messageQueue = WeakReference(messageQueue),
            bridgeHolder = WeakReference(bridgeHolder)
        )

        try {
            val config = dependencyHolder.dependencyContainer?.createConfig()
            val androidVersions = config?.configuration?.sdkVersions?.android?.latest
            if (androidVersions != null) {
                val currentVersion = Version.parse("2.7.1")
                val latestVersion = Version.parse(androidVersions.versionName)
                // Warns only when both strings parse and the listed latest version is strictly
                // newer than the hard-coded current one; an equal or older latest, or a null
                // parse, stays silent.
                if (currentVersion != null && latestVersion != null && latestVersion > currentVersion) {
                    dependencyHolder.logWarning("Please consider updating the Klarna In-App SDK to v$latestVersion. Current version: v$currentVersion.")
                }
            }
        } catch (e: Throwable) {
            // The version check is best effort only.
        }
    }
}
