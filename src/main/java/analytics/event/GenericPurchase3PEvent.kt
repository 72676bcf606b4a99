/*
 * AnalyticsEvent whose only payload is one required, non-null content string.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericPurchase3PEvent(
  val transactionID: String,
  val receiptID: String,
  val coupon: String?,
  val paymentType: String,
  val shippingType: String,
  val revenue: Double,
  val shipping: Double,
  val currency: String,
  val items: ArrayList<*>,
  val value: Double,
) : AnalyticsEvent
