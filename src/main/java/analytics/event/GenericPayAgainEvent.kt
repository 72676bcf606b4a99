/*
 * Pay-again record holding a transaction ID, a Double value and a currency string.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericPayAgainEvent(val transactionID: String, val value: Double, val currency: String): AnalyticsEvent
