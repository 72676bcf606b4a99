/*
 * Aggregated filter view data that counts how many of the selected items match the ids under the
 * filter's first item.
 */
package app.search.filter

import app.filter.AggregatedSearchFilter
import app.filter.DetailedFilterItem
import app.filter.FilterId
import app.filter.FilterItem
import app.visibility.countMatchingFilters
import util.filter.toSelectedItemsList

data class AggregatedSearchFilterViewEntity(
    val filter: AggregatedSearchFilter,
    val selectedItems: List<DetailedFilterItem>,
    val selectedComplexities: Map<FilterId, String?>
) : SearchFilterViewEntity() {

    val selectedItemsList = selectedItems.toSelectedItemsList()

    /**
     * Candidate ids are the first item's child ids followed by its detailed child ids. For
     * example, children A and B plus detailed child C give [A, B, C]. When the filter has no
     * items, the list is empty.
     */
    val selectedCount: Int? = selectedItemsList.countMatchingFilters(
        filter.items
            .firstOrNull()
            ?.let { childItem ->
                (childItem.childItems + childItem.detailedChildItems)
                    .map(FilterItem::id)
            }
            .orEmpty()
    )
}
