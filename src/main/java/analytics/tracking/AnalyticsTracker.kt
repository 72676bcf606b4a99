package analytics.tracking

import app.json2.AnalyticsEvent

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
