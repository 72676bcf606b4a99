package app.filter

/**
 * Search-side aggregated filter: id and label with its item tree.
 */
data class AggregatedSearchFilter(
    val id: FilterId,
    val label: String,
    val items: List<DetailedFilterItem>
) : BaseEntity()
