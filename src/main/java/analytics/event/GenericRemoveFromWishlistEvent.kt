package analytics.event

import app.json2.AnalyticsEvent

/**
 * Unlike the add event, this carries only the product id, not the whole product.
 */
data class GenericRemoveFromWishlistEvent(
        /** Show the availability of the product. */
        val availability: Boolean,
        /** Product's id */
        val itemID: String
) : AnalyticsEvent
