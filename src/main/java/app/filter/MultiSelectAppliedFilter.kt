/*
 * Applied multi-select filter: a filter id with an untyped list of selected ids.
 */
package app.filter

data class MultiSelectAppliedFilter(
    val id: FilterId,
    val selectedItemIds: List<*>
) : ModelBase()
