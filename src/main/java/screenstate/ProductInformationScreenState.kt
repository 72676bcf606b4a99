package screenstate

import app.base.ProductDetails
import product.measure.DalvoDor

/**
 * What `productdetails2.SizeTableScreen` draws: the product's size table (null when it has none)
 * and its detail sections.
 */
data class ProductInformationScreenState(
    val sizeTable: DalvoDor?,
    val productDetailsState: ProductDetails,
)
