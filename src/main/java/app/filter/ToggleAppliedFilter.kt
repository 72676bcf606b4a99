/*
 * Applied toggle filter identified only by its filter id.
 */
package app.filter

data class ToggleAppliedFilter(
    val id: FilterId
) : ModelBase()
