package pl.jaltavik.base.common.core.analytics

import analytics.event.GenericUserBlockedEvent
import analytics.tracking.AnalyticsTracker

object UserBlockedAnalyticsHelper {
    fun logEvent(
        code: String,
        apiType: String
    ) {
        // Does nothing when no tracker gateway is set.
        val event = GenericUserBlockedEvent(code, apiType)
        AnalyticsTracker.track(event)
    }
}
