/*
 * Builds an event and posts it from a coroutine on the tracker's scope, so the blocking HTTP call
 * in postEvent stays off the calling thread. A built event is also logged to the console, whether
 * posting succeeded or threw.
 */
package analytics2

import payload.AnalyticsEventFactoryHolder
import events.AnalyticsEvent
import java.io.IOException
import kotlinx.coroutines.launch
import logging.logError

internal fun AnalyticsTracker.eventPostCoroutine(eventBuilder: AnalyticsEvent) {
    launch {
        var analyticsEvent: AnalyticsEventFactoryHolder? = null
        try {
            analyticsEvent = eventBuilder.build(dependencyContainer)
        } catch (ex: Throwable) {
            logError(
                "Failed to build event: ${eventBuilder.name} - ${ex.message}",
                ex
            )
        }
        // If building failed, the event is neither posted nor logged to the console.
        analyticsEvent?.let {
            val eventName = it.name
            try {
                postEvent(it)
            } catch (ex: IOException) {
                this@eventPostCoroutine.logError(
                    "Failed to post event: $eventName - ${ex.message}",
                    ex
                )
            } catch (ex: Throwable) {
                this@eventPostCoroutine.logError(
                    "Failed to post event: $eventName - ${ex.message}",
                    ex
                )
            } finally {
                logEventToConsole(it)
            }
        }
    }
}
