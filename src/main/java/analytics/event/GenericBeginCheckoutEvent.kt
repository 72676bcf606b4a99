/*
 * Checkout-start record whose coupon may be null and whose items are untyped entries.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericBeginCheckoutEvent(val coupon: String?, val currency: String, val items: ArrayList<Any>, val cartPrice: Double): AnalyticsEvent
