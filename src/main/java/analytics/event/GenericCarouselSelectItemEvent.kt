/*
 * Carries one carousel item selection as an immutable analytics event value.
 */
package analytics.event

import app.json2.AnalyticsEvent
import app.product.GenericSimpleProduct

data class GenericCarouselSelectItemEvent(
   @JvmField val listName: String,
   @JvmField val campaignID: String?,
   @JvmField val campaignHash: String?,
   @JvmField val item: GenericSimpleProduct,
   @JvmField val position: Int,
   @JvmField val marketingAction: String?,
   @JvmField val containerName: String? = null,
): AnalyticsEvent
