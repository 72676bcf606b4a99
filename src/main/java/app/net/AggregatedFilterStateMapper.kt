package app.net

import app.filter.DetailedFilterItem
import app.filter.FilterItemId
import app.filter.selection.flattenLeaves
import app.filter2.AggregatedFilterScreenState
import app.filter2.AggregatedFilterViewItem
import app.sizefilter.SizeFilterDisplayType
import com.valvotra.modivoapp.feature.productlisting.common.AggregatedFilterScreenArgs

object AggregatedFilterStateMapper {

    /**
     * The screen opens on the applied selection: its leaf ids are the selected ids, and every size
     * filter starts with the generic sizes.
     */
    fun map(args: AggregatedFilterScreenArgs): AggregatedFilterScreenState {
        val selectedIds = args.appliedFilter?.items?.let(::flattenLeaves) ?: emptyList()
        return AggregatedFilterScreenState(
            screenTitle = args.filter.label,
            items = args.filter.items.map { it.toViewItem(selectedIds) },
            selectedItemsIds = selectedIds,
            selectedComplexities = emptyMap(),
        )
    }

    /**
     * The number is how many of the item's own options are selected, null when none is.
     */
    private fun DetailedFilterItem.toViewItem(selectedIds: List<FilterItemId>): AggregatedFilterViewItem =
        AggregatedFilterViewItem(
            id = id,
            label = label,
            childItems = childItems.map { it.toViewItem(selectedIds) },
            isLeaf = childItems.isEmpty() && detailedChildItems.isEmpty(),
            isSelected = id in selectedIds,
            hasDetailedFilters = detailedChildItems.isNotEmpty(),
            selectedComplexity = SizeFilterDisplayType.Generic,
            number = (childItems + detailedChildItems).count { it.id in selectedIds }.takeIf { it > 0 },
            detailedChildItems = detailedChildItems.map { it.toViewItem(selectedIds) },
        )
}
