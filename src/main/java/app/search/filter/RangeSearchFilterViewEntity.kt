/*
 * Display data for a range filter: its id, optional description and selected count, and the filter
 * itself.
 */
package app.search.filter

import app.filter.FilterId
import app.filter.RangeSearchFilter

data class RangeSearchFilterViewEntity(
    val id: FilterId,
    val description: String?,
    val selectedItemsNumber: Int?,
    val filter: RangeSearchFilter
) :
    SearchFilterViewEntity()
