/*
 * Search-side color filter with a label, a display flag and an untyped item list.
 */
package app.filter

data class ColorSearchFilter(
    val id: FilterId,
    val label: String,
    val shouldDisplayAsScreen: Boolean,
    val items: ArrayList<*>
) : BaseEntity()
