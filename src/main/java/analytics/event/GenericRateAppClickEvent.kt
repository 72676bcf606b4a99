/*
 * Holds the same ten fields as GenericPurchase3PEvent plus cashbackValue and a giftCard flag; as
 * there, only coupon is nullable and items is star-projected.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericRateAppClickEvent(
  val _doNotUse: Unit = Unit
) : AnalyticsEvent
