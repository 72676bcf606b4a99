/*
 * State of an aggregated filter screen: title, item tree, selected ids and each selection's
 * complexity.
 */
package app.filter2

import app.filter.AbstractModel
import app.filter.FilterItemId

data class AggregatedFilterScreenState(
    val screenTitle: String,
    val items: List<AggregatedFilterViewItem>,
    val selectedItemsIds: List<FilterItemId>,
    val selectedComplexities: Map<FilterItemId, AbstractModel>
)
