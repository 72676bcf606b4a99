/*
 * Pairs a product id with the size variant chosen for it, as a ShareEvent.
 */
package app.favorites

import app.pricing.ProductId
import app.pricing.ProductSizeVariant

data class OnSizeSelected(
    val productId: ProductId,
    val sizeVariant: ProductSizeVariant
) : ShareEvent
