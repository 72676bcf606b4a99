package analytics.event

import app.json2.AnalyticsEvent

/**
 * The user confirmed the cookie preferences; isAccepted tells whether advertising cookies were
 * accepted.
 */
data class AdvertisingCookiesToggled(val isAccepted: Boolean) : AnalyticsEvent
