/*
 * A multiselect search filter with an id, a label, counted items and a local-search flag.
 */
package app.filter

data class MultiselectSearchFilter(
    val id: FilterId,
    val label: String,
    val isLocalSearchEnabled: Boolean,
    val items: List<FilterItemWithCount>,
) : SearchFilter()
