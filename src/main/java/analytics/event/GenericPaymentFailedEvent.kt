/*
 * Failed-payment record with the same four fields as the success event.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericPaymentFailedEvent(val transactionID: String, val paymentType: String, val value: Double, val currency: String): AnalyticsEvent
