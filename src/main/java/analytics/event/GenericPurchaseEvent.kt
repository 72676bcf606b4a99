/*
 * Purchase AnalyticsEvent where only coupon is nullable, amounts are Doubles, and the
 * star-projected items list yields elements as Any?.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericPurchaseEvent(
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
  val cashbackValue: Double,
  val giftCard: Boolean,
) : AnalyticsEvent
