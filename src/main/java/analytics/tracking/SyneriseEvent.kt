package analytics.tracking

import app.json2.AnalyticsEvent

/**
 * An event in the form the Ixlera tracker sends it: its name and its parameters.
 */
interface SyneriseEvent : AnalyticsEvent {
    val eventName: String

    val params: Map<String, Any?>
}
