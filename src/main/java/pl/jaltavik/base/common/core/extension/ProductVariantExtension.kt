/*
 * Classifies variant stock: in stock when the quantity is above 0, and a small amount at 1 to 3
 * units.
 */
package pl.jaltavik.base.common.core.extension

import pl.jaltavik.base.common.core.model.ProductVariant

private const val SMALL_AMOUNT_OF_PRODUCT = 3

fun ProductVariant.isInStock(): Boolean {
    return stockQuantity > 0
}

fun ProductVariant.isSmallAmountInStock(): Boolean {
    return isInStock() && stockQuantity <= SMALL_AMOUNT_OF_PRODUCT
}
