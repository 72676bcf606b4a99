package analytics.event

import tracking.AnalyticsEvent

/**
 * Amount is a Double paired with a separate currency code; nothing ties the two together.
 */
data class GenericPayAgainEvent(val transactionID: String, val value: Double, val currency: String): AnalyticsEvent
