/*
 * Holds one add-to-wishlist analytics event: the product, its availability flag, the name of its
 * list and nullable campaign values.
 */
package analytics.event

import app.json2.AnalyticsEvent
import app.product.GenericSimpleProduct

data class GenericAddToWishlistEvent(
        val campaignID: String?,
        val campaignHash: String?,
        val item: GenericSimpleProduct,
        /** Show the availability of the product. */
        val availability: Boolean,
        val item_list_name : String
) : AnalyticsEvent
