/*
 * Item event for a click inside an aggregated filter, carrying the item id and the selected flag.
 */
package app.filters2

import app.filter.FilterItemId
import app.search.filter.AggregatedSearchFilterViewEntity

data class OnAggregatedFilterItemClicked(
        val isSelected: Boolean,
        val id: FilterItemId,
        val aggregatedSearchFilterViewEntity: AggregatedSearchFilterViewEntity
) : FilterItemEvent()
