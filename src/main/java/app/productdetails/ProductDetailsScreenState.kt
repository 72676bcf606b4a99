/*
 * Pairs product details with a DalvoDor value that may be absent.
 */
package app.productdetails

import app.base.ProductDetails
import product.measure.DalvoDor

data class ProductDetailsScreenState(
    val productDetails: ProductDetails,
    val dalvoDor: DalvoDor?
)
