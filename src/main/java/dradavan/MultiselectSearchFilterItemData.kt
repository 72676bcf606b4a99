/*
 * Pairs one filter item with whether it is shown as selected.
 */
package dradavan

import app.filter.FilterItemWithCount

data class MultiselectSearchFilterItemData(
    val item: FilterItemWithCount,
    val isSelected: Boolean,
)
