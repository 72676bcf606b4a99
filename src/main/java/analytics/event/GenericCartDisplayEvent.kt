/*
 * Records a cart being displayed, with its products and cart identifier.
 */
package analytics.event

import app.json2.AnalyticsEvent
import app.product.GenericSimpleProduct

data class GenericCartDisplayEvent(
   @JvmField val items: ArrayList<GenericSimpleProduct>,
   @JvmField val cartId: String,
): AnalyticsEvent
