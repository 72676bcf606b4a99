/*
 * Pairs a color filter id with its untyped list of selected ids.
 */
package app.filter

data class ColorAppliedFilter(
    val id: FilterId,
    val selectedIds: List<*>
) : ModelBase()
