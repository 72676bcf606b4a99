/*
 * Records a product picked from a listing, with its source and position.
 */
package analytics.event

import app.json2.AnalyticsEvent
import app.product.GenericSimpleProduct

/**
 * listName defaults to "listing" and marketingAction to null, so callers may omit both.
 */
data class GenericListingSelectItemEvent(
   @JvmField val source: String?,
   @JvmField val listName: String = "listing",
   @JvmField val item: GenericSimpleProduct,
   @JvmField val position: Int,
   @JvmField val marketingAction: String? = null,
): AnalyticsEvent
