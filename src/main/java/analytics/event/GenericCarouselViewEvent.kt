/*
 * Holds the data for a carousel being viewed: its products, a count and its position.
 */
package analytics.event

import app.json2.AnalyticsEvent
import app.product.GenericSimpleProduct

/**
 * itemsCount is passed in apart from items, and nothing here keeps it equal to items.size.
 */
data class GenericCarouselViewEvent(
   @JvmField val listName: String?,
   @JvmField val campaignID: String?,
   @JvmField val campaignHash: String?,
   @JvmField val items: ArrayList<GenericSimpleProduct>,
   @JvmField val itemsCount: Int,
   @JvmField val marketingAction: String?,
   @JvmField val position: Int,
   @JvmField val containerName: String? = null,
): AnalyticsEvent
