/*
 * Pairs an existing cart item id with the product, SKU, store and offer identifiers for a size
 * change, plus an optional quantity.
 */
package app.cart4

import app.cart2.CartItemId
import app.pricing.ProductId
import app.pricing.ProductOfferId
import app.pricing.ProductSku
import app.pricing.StoreId

data class ChangeCartItemSizeData(
    val cartItemId: CartItemId,
    val id: ProductId,
    val sku: ProductSku,
    val storeId: StoreId,
    val offerId: ProductOfferId,
    val itemQuantity: Int?,
)
