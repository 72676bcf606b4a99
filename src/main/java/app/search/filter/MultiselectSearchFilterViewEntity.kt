/*
 * View data for a multi-select search filter, with a local-search flag and a description and
 * selected count supplied by the caller.
 */
package app.search.filter

import app.filter.DetailedFilterItem
import app.filter.FilterId

data class MultiselectSearchFilterViewEntity(
    val id: FilterId,
    val label: String,
    val isLocalSearchEnabled: Boolean,
    val items: List<DetailedFilterItem>,
    val selectedItemIds: List<FilterId>,
    val description: String?,
    val selectedItemsNumber: Int?
) : SearchFilterViewEntity()
