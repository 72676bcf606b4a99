package app.filter

/**
 * Applied aggregated filter pairing a filter id with its untyped item list.
 */
data class AggregatedAppliedFilter(
    val id: FilterId,
    val items: ArrayList<*>
) : ModelBase()
