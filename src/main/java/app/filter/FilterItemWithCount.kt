/*
 * Flat filter option with a label and a product count, and no nested items.
 */
package app.filter

import java.io.Serializable

data class FilterItemWithCount(
    val id: FilterItemId,
    val label: String,
    val productsQuantity: Int
) : Serializable {
    override fun toString(): String = "Item(id=$id, label=$label, productsQuantity=$productsQuantity)"
}
