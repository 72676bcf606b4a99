/*
 * Event that carries one cart item, compared by value as a ShareEvent.
 */
package app.favorites

import app.carousel.CartItem

data class CallAddedToCartDialogCmsIntent(
    val cmsIntent: CartItem,
) : ShareEvent
