/*
 * Filter item tree node holding two separate lists of nested DetailedFilterItem children.
 */
package app.filter

import java.io.Serializable

data class DetailedFilterItem(
    val id: FilterItemId,
    val label: String,
    val childItems: List<DetailedFilterItem>,
    val detailedChildItems: List<DetailedFilterItem>
) : Serializable {
    /**
     * Text labeled "Item" recurses into both child lists.
     */
    override fun toString(): String =
        "Item(id=$id, label=$label, childItems=$childItems, detailedChildItems=$detailedChildItems)"
}
