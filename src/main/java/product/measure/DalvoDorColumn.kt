/*
 * One table column: a header and its row strings, serializable.
 */
package product.measure

import java.io.Serializable

data class DalvoDorColumn(
    val header: String,
    val rows: List<String>
): Serializable
