/*
 * Fills analytics events with integration details and sends them to a tracker, logging any failure
 * instead of throwing. logEvent runs fillEvent on the event, which adds a payload naming the
 * integration and a config built from the placement and experiment list, then passes the event to
 * AnalyticsTracker. The container is cast to a nullable IntegrationHost on each read, so a null
 * container leaves those fields null.
 */
package analytics2

import app.callback2.AnalyticsEvent
import app.callbacks3.IntegrationHost
import app.result.ContainerDelegate
import app.sdk.util.ActivityLogger
import app.ui.util.buildSdkConfig
import com.selviren.mobile.sdk.activity.a_2
import payload.EventPayload

class AnalyticsLogger(integrationHost: IntegrationHost) : EventLogger {

    val dependencyContainer by ContainerDelegate(integrationHost)
    private val eventSender = AnalyticsTracker(integrationHost)

    fun AnalyticsEvent.fillEvent() {
        dependencyContainer
        val host = dependencyContainer as IntegrationHost?
        addPayload(
            payload = EventPayload(
                methodName = host
                    ?.integrationController
                    ?.integrationInfo
                    ?.name,
                null
            )
        )

        val placement = (dependencyContainer as IntegrationHost?)
            ?.integrationController
            ?.placement
        val apiFeatures = (dependencyContainer as IntegrationHost?)
            ?.lazyThird
            ?.value
            ?.apiFeatures
            ?.experiments
        addConfig(
            buildSdkConfig(
                placement = placement,
                apiFeatures = apiFeatures
            )
        )
    }

    override fun logEvent(builder: AnalyticsEvent) {
        // Enrichment and sending share one catch of Throwable, so a failing event only produces a
        // log entry and never reaches the caller.
        try {
            with(builder) {
                fillEvent()
            }
            eventSender.trackEvent(builder)

        } catch (error: Throwable) {
            // The message starts with the event name so the log shows which event failed.
            val message = StringBuilder()
                .append("Failed to log event: ")
                .append(builder.name)
                .append(" - ")
            val errorMessage = a_2.a(error, message)
            ActivityLogger.logError(errorMessage, null, 6, this)
        }
    }
}
