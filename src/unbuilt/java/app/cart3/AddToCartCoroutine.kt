/*
 * Changes a cart item to the chosen size variant while keeping its quantity, then applies the
 * returned cart with updateCart. The steps run in order inside the suspend function, so the
 * size-change request finishes before anything else happens. After that, a choose-size analytics
 * event tagged "add_to_cart" is tracked, built from the product's sizes. Finally, the response is
 * passed to d_2.O.
 */
package app.cart3

import analytics.event.GenericChooseSizeEvent
import analytics.tracking.AnalyticsTracker
import app.cart2.StoreCartItem
import app.cart4.ChangeCartItemSizeData
import app.pricing.ProductSizeVariant

suspend fun CartViewModel.addToCart(
    cartItem: StoreCartItem,
    variant: ProductSizeVariant
) {
    val productDetails = cartItem.productDetails
    // The first offer supplies store and offer when the variant has no defaults
    val offer = variant.offers.first()
    // Store and offer fall back separately, so a variant with only a default store still takes its
    // offer id from the first offer. The offers list must be non-empty, because first() runs even
    // when both defaults are set.
    val response = changeCartItemSizeUseCase(
        ChangeCartItemSizeData(
            cartItemId = cartItem.cartItemId,
            productId = productDetails.productId,
            sizeId = variant.sizeId,
            storeId = variant.defaultStoreId ?: offer.storeId,
            offerId = variant.defaultOfferId ?: offer.offerId,
            quantity = cartItem.itemQuantity
        )
    )
    updateCart(response)
    val sizes = productDetails.sizes
    // Unavailable sizes are included in the names and availability lists only when the product has
    // more than one size.
    val withUnavailable = !productDetails.hasOneSize
    val sizeNames = AnalyticsTracker.sizeNames(sizes ?: emptyList(), withUnavailable)
    val sizeAvailability = AnalyticsTracker.sizeAvailability(sizes ?: emptyList(), withUnavailable)
    // The event carries the total count and the available count. For example, 5 sizes with 3
    // available give 5 and 3, and a null sizes list gives 0 and 0.
    val event = GenericChooseSizeEvent(
        sizes?.size ?: 0,
        sizes?.count { it.isAvailable() } ?: 0,
        sizeNames,
        sizeAvailability,
        "add_to_cart"
    )
    AnalyticsTracker.tracker.track(event)
    com.bumptech.glide.d_2.O(response)
}
