package app.filter

/**
 * Applied aggregated filter pairing a filter id with the tree of its selected items.
 */
data class AggregatedAppliedFilter(
    val id: FilterId,
    val items: List<FilterItem>
) : ModelBase()
