/*
 * Holds the product, SKU, store and offer identifiers for an add-to-cart request, plus an optional
 * quantity.
 */
package app.cart4

import app.pricing.ProductId
import app.pricing.ProductOfferId
import app.pricing.ProductSku
import app.pricing.StoreId

data class AddItemToCartData(
    val id: ProductId,
    val sku: ProductSku,
    val storeId: StoreId,
    val offerId: ProductOfferId,
    val itemQuantity: Int?,
)
