package app.filter

/**
 * Search-side aggregated filter: id and label with an untyped item list.
 */
data class AggregatedSearchFilter(
    val id: FilterId,
    val label: String,
    val items: List<*>
) : BaseEntity()
