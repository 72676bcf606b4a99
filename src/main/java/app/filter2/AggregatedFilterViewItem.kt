/*
 * One node of the aggregated filter tree, with its children, selection flag, chosen complexity,
 * optional count and a separate list of detailed children.
 */
package app.filter2

import app.filter.AbstractModel
import app.filter.FilterItemId

data class AggregatedFilterViewItem(
    val id: FilterItemId,
    val label: String,
    val childItems: List<AggregatedFilterViewItem>,
    val isLeaf: Boolean,
    val isSelected: Boolean,
    val hasDetailedFilters: Boolean,
    val selectedComplexity: AbstractModel,
    val number: Int?,
    val detailedChildItems: List<AggregatedFilterViewItem>
)
