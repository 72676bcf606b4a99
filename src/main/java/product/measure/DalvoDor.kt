/*
 * Holds an optional measuring instruction and the table's columns, serializable.
 */
package product.measure

import java.io.Serializable

data class DalvoDor(
    val measureInstruction: ProductMeasureInstruction?,
    val tableColumns: List<DalvoDorColumn>
): Serializable
