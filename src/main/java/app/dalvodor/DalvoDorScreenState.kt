package app.dalvodor

import app.sizechart.TableColumn
import product.measure.ProductMeasureInstruction

/**
 * Each column holds its header and its cells, in table order; the measure instruction may be null.
 */
data class DalvoDorScreenState(
    val dalvoDor: ArrayList<TableColumn>,
    val measureInstruction: ProductMeasureInstruction?
)
