/*
 * Turns favourites changes into wishlist analytics events and sends them through AnalyticsTracker.
 * An add builds its event from the favourites context, while a remove needs only the product's
 * item id and availability.
 */
package analytics.handler

import analytics.event.GenericAddToWishlistEvent
import analytics.event.GenericRemoveFromWishlistEvent
import analytics.tracking.AnalyticsTracker
import app.product.GenericSimpleProduct
import favourites.model.Favourites

/**
 * Tracks favourites changes (FavouritesComponentOperations' analytics handler) through the
 * process-wide AnalyticsTracker.
 */
class ClockProvider {

    /** An add is tracked only when its context carries the product. */
    fun trackAddedToFavourites(contextData: Favourites) {
        val product = contextData.simpleProduct ?: return
        // The campaign fields come from the context, and the item list name is sent as its
        // toString text.
        AnalyticsTracker.track(
            GenericAddToWishlistEvent(
                campaignID = contextData.campaignId,
                campaignHash = contextData.campaignHash,
                item = product.toGenericSimpleProduct(),
                availability = product.isAvailable(),
                item_list_name = contextData.itemListName.toString(),
            )
        )
    }

    fun trackRemovedFromFavourites(genericSimpleProduct: GenericSimpleProduct, availability: Boolean) {
        // Only availability and the item id go out, not the rest of the product.
        AnalyticsTracker.track(GenericRemoveFromWishlistEvent(availability, genericSimpleProduct.itemId))
    }
}
