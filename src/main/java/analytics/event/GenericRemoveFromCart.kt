/*
 * Empty AnalyticsEvent whose only field is Unit, so all instances compare equal.
 */
package analytics.event

import app.json2.AnalyticsEvent
import app.product.GenericSimpleProduct

/**
 * AnalyticsEvent wrapping one required GenericSimpleProduct; data class equality compares that
 * item.
 */
data class GenericRemoveFromCart(
  val item: GenericSimpleProduct
) : AnalyticsEvent
