/*
 * Builds an event on the tracker's coroutine scope and writes it only to the console; a failure
 * while building or logging is logged, not rethrown.
 */
package analytics2

import events.AnalyticsEvent
import kotlinx.coroutines.launch
import logging.logError

internal fun AnalyticsTracker.consoleLogCoroutine(eventBuilder: AnalyticsEvent) {
    launch {
        try {
            val analyticsEvent = eventBuilder.build(dependencyContainer)
            logEventToConsole(analyticsEvent)
        } catch (ex: Throwable) {
            logError(
                "Failed to log event to console: ${eventBuilder.name} - ${ex.message}",
                ex
            )
        }
    }
}
