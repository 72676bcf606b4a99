/*
 * Successful payment record holding transaction ID, payment type, a Double value and currency.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericPaymentSuccessEvent(val transactionID: String, val paymentType: String, val value: Double, val currency: String): AnalyticsEvent
