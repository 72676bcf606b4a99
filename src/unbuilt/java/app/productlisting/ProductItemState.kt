/*
 * Pairs a product model with its view entity for display.
 */
package app.productlisting

import app.product.Product

data class ProductItemState(
    val productItem: Product,
    val productItemView: ProductItemViewEntity
)
