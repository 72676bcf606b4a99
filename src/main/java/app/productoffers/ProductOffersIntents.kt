package app.productoffers

import app.base2.StoreBasicInfo
import app.pricing.ProductOffer

/** What the offers screen asks its view model to do. */
sealed interface ProductOffersIntent

/** An offer's add-to-cart: the offer goes back to the product page. */
data class AddToCartAction(val productOffer: ProductOffer) : ProductOffersIntent

/** A store's name tapped: its details open. */
data class OpenStoreDetailsAction(val storeBasicInfo: StoreBasicInfo) : ProductOffersIntent

/** The store selection is dismissed. */
data object ClearStoreSelection : ProductOffersIntent
