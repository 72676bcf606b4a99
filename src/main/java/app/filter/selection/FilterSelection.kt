/*
 * Converts between selected filter item ids and filter trees: flattenLeaves gathers the ids of
 * childless items, and filterTree prunes a search filter's tree to the items that filterNodeByKeys
 * keeps, which are the selected ones and their ancestors.
 */
package app.filter.selection

import app.filter.AggregatedAppliedFilter
import app.filter.AggregatedSearchFilter
import app.filter.DetailedFilterItem
import app.filter.FilterItem
import app.filter.FilterItemId

/**
 * Works depth-first, so the order follows the tree: children A (a leaf) and B (with leaf C) give
 * [A, C].
 */
fun flattenLeaves(branches: List<FilterItem>): ArrayList<FilterItemId> {
    val leaves = ArrayList<FilterItemId>()
    for (branch in branches) {
        if (branch.childItems.isEmpty()) {
            leaves.add(branch.id)
            continue
        }
        leaves.addAll(flattenLeaves(branch.childItems))
    }
    return leaves
}

fun filterTree(
    selectedIds: List<FilterItemId>,
    aggregatedFilter: AggregatedSearchFilter,
): AggregatedAppliedFilter = AggregatedAppliedFilter(
    aggregatedFilter.id,
    aggregatedFilter.items.mapNotNull { rootReq ->
        val rootEx = FilterItemId(rootReq.id.value)
        // A root is kept only when it has a kept child; its own id being selected does not count.
        val potentialChildren = (rootReq.childItems + rootReq.detailedChildItems).mapNotNull {
            filterNodeByKeys(it, selectedIds)
        }
        FilterItem(
            rootEx,
            potentialChildren
        ).takeIf { potentialChildren.isNotEmpty() }
    }
)

fun filterNodeByKeys(
    item: DetailedFilterItem,
    selectedIds: List<FilterItemId>
): FilterItem? {
    val node = FilterItemId(item.id.value)
    val selectedChildren = (item.childItems + item.detailedChildItems)
    val children = selectedChildren.mapNotNull {
        filterNodeByKeys(it, selectedIds)
    }
    val result = FilterItem(node, children)
    // A node with any kept descendant is kept even when it is not selected itself.
    if (node !in selectedIds && children.isEmpty()) {
        return null
    }
    return result
}
