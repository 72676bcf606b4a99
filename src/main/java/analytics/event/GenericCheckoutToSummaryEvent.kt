/*
 * Payload-free AnalyticsEvent; construct it with no arguments, since the Unit field defaults.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericCheckoutToSummaryEvent(
  val paymentType: String?,
  val shippingType: String?
) : AnalyticsEvent
