/*
 * Search-side toggle filter carrying just an id and a label.
 */
package app.filter

data class ToggleSearchFilter(
    val id: FilterId,
    val label: String
) : BaseEntity()
