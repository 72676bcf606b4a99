/*
 * Colour filter view data that derives its selected count and description at construction from the
 * items' isSelected flags.
 */
package app.search.filter

import app.filter.ColorFilterItem
import app.filter.FilterId

public data class ColorSearchFilterViewEntity(
    val id: FilterId,
    val label: String,
    val shouldDisplayAsScreen: Boolean,
    val items: List<ColorFilterItem>
) : SearchFilterViewEntity() {

    private val selectedItems = items
        .filter(ColorFilterItem::isSelected)

    /**
     * No selections gives null rather than 0.
     */
    val selectedItemsNumber = selectedItems.size.takeIf { it > 0 }
    /**
     * Labels are joined with the default ", " separator; the result is null when nothing is
     * selected.
     */
    val description = selectedItems.takeIf(List<*>::isNotEmpty)
        ?.joinToString { it.label }
}
