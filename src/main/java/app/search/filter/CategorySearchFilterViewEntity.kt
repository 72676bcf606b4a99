/*
 * View data for a category search filter; unlike the colour filter, its description and selected
 * count come precomputed from the caller.
 */
package app.search.filter

import app.filter.DetailedFilterItem
import app.filter.FilterId
import com.valvotra.thesign.resources.Label

data class CategorySearchFilterViewEntity(
    val items: List<DetailedFilterItem>,
    val selectedIds: List<FilterId>,
    val label: Label,
    val description: String?,
    val selectedItemsNumber: Int?
) : SearchFilterViewEntity()
