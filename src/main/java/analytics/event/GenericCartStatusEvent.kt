/*
 * Reports the cart's state: its products, revenue, total quantity as a Double, and item IDs as one
 * string.
 */
package analytics.event

import app.json2.AnalyticsEvent
import app.product.GenericSimpleProduct

data class GenericCartStatusEvent(
   @JvmField val items: ArrayList<GenericSimpleProduct>,
   @JvmField val revenue: Double,
   @JvmField val totalQuantity: Double,
   @JvmField val itemIds: String,
): AnalyticsEvent
