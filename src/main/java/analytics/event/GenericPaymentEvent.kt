/*
 * Payment record holding a prefilled flag, payment type, currency and an untyped item list.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericPaymentEvent(val prefilled: Boolean, val paymentType: String, val currency: String, val items: ArrayList<Any>): AnalyticsEvent
