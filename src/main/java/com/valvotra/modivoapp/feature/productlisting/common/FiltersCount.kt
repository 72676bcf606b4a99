package com.valvotra.modivoapp.feature.productlisting.common

import app.filter.AggregatedAppliedFilter
import app.filter.AggregatedSearchFilter
import app.search3.SortOrderType

/**
 * The count that the listing shows on its filters button: the applied filters that hold a value
 * and belong to a filter the listing offers. The sort order is chosen apart and is not counted.
 */
fun getSearchResultsTypeForFilters(
    filters: List<AggregatedSearchFilter>,
    sortOrders: List<SortOrderType>,
    appliedFilters: List<AggregatedAppliedFilter>,
): Int = appliedFilters.count { applied -> applied.items.isNotEmpty() && filters.any { it.id == applied.id } }
