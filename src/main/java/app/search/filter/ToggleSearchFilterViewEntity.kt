/*
 * Display data for an on/off filter, unselected unless isSelected is given.
 */
package app.search.filter

import app.filter.FilterId

data class ToggleSearchFilterViewEntity(
    val id: FilterId,
    val label: String,
    val isSelected: Boolean = false
) :
    SearchFilterViewEntity()
