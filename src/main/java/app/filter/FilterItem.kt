package app.filter

import java.io.Serializable

/**
 * Child items are the selected items below this one; a leaf has none.
 */
data class FilterItem(
    val id: FilterItemId,
    val childItems: List<FilterItem>
) : Serializable {
    /**
     * Overrides data class text form with a short "Item" prefix.
     */
    override fun toString(): String = "Item(id=$id, childItems=$childItems)"
}
