package analytics.tracking

import app.json2.AnalyticsEvent
import java.util.Locale

/**
 * The process-wide entry point for tracking; the application sets [gateway] at start, and events
 * tracked before that are not sent.
 */
object AnalyticsTracker {
    @JvmStatic
    var gateway: AnalyticsGateway? = null

    @JvmStatic
    fun track(event: AnalyticsEvent) {
        gateway?.track(event)
    }

    /** A label as analytics values are sent: lower case, words joined by underscores. */
    @JvmStatic
    fun formatValue(value: String): String = value.trim().lowercase(Locale.ROOT).replace(Regex("\\s+"), "_")

    @JvmStatic
    fun setUserProperty(property: UserProperty) {
        gateway?.setUserProperty(property)
    }

    /** The stored cookie consent was accepted: the services may collect everything. */
    @JvmStatic
    fun enableTracking() {
        gateway?.setFullConsent()
    }

    /** The stored cookie consent was rejected: the services collect analytics only, no ad data. */
    @JvmStatic
    fun disableTracking() {
        gateway?.setLimitedConsent()
    }
}
