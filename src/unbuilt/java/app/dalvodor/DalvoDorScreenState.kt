package app.dalvodor

import product.measure.ProductMeasureInstruction

/**
 * Each inner list is one row of the size table; the measure instruction may be null.
 */
data class DalvoDorScreenState(
    val dalvoDor: ArrayList<List<Product2>>,
    val measureInstruction: ProductMeasureInstruction?
)
