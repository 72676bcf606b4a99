/*
 * Removes a row's item from favourites, then tracks that removal as a wishlist analytics event.
 */
package app.favourites2

import analytics.event.GenericRemoveFromWishlistEvent
import app.base3.DefaultFavouritesRowState
import app.visibility.GiftCardStyledComponents
import analytics.tracking.AnalyticsTracker

internal class TrackFavouriteEventJob(
    private val viewModel: FavouritesViewModel,
    val itemArgs: DefaultFavouritesRowState,
    ) {
    suspend operator fun invoke() {
        viewModel.removeFromFavourites(itemArgs)
        val item = itemArgs.item
        // If no cart item maps, the removal has already run and only the event is skipped.
        val nextState = GiftCardStyledComponents.toCartItem(item) ?: return
        // Missing stock info is reported as not in stock.
        val inStock = item.favouritesItem?.inStock ?: false
        AnalyticsTracker.track(GenericRemoveFromWishlistEvent(inStock, nextState.itemId))
    }
}
