/*
 * Offer action that carries the product offer to be added to the cart.
 */
package app.productoffers

import app.pricing.ProductOffer

data class AddToCart(
    val productOffer: ProductOffer
) : ProductOfferAction()
