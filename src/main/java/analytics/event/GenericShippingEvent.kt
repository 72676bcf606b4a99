/*
 * Shipping record in which only the coupon is nullable; items is a mutable, untyped ArrayList.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericShippingEvent(val coupon: String?, val shippingType: String, val shippingPrice: Double, val currency: String, val items: ArrayList<Any>, val prefilled: Boolean, val merchantName: String): AnalyticsEvent
