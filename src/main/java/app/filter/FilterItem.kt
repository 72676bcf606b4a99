package app.filter

import java.io.Serializable

/**
 * Child items are untyped, so element type is not checked at compile time.
 */
data class FilterItem(
    val id: FilterItemId,
    val childItems: ArrayList<*>
) : Serializable {
    /**
     * Overrides data class text form with a short "Item" prefix.
     */
    override fun toString(): String = "Item(id=$id, childItems=$childItems)"
}
