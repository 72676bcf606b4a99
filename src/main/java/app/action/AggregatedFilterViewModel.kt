/*
 * Keeps the aggregated filter screen's selection in a StateFlow seeded from the screen args and
 * changes it through the intents passed to handleIntent. Clear-all, item clicks and complexity
 * changes each replace the state with a modified copy. Apply and back both end in
 * submitFilterResult, which checks the selection against the args' applied filter and then either
 * navigates back or pops with a rebuilt filter.
 */
package app.action

import app.coroutine.BaseViewModel
import app.filter.selection.filterTree
import app.filter.selection.flattenLeaves
import app.navigation5.ProductNavigator
import app.net.AggregatedFilterStateMapper
import app.ui.common.toggle
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.productlisting.common.AggregatedFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.AggregatedFilterScreenNavResult
import kotlinx.coroutines.flow.MutableStateFlow

internal class AggregatedFilterViewModel(
    private val moduleNavigator: ProductNavigator,
    private val args: AggregatedFilterScreenArgs
) : BaseViewModel() {

    val state = MutableStateFlow(AggregatedFilterStateMapper.map(args))

    private val currentState get() = state.value

    fun handleIntent(intent: ScrollAction) {
        when (intent) {
            ClearAllFilters -> {
                // Only the selected ids are cleared, and selectedComplexities keeps all its
                // entries.
                state.value = currentState.copy(selectedItemsIds = emptyList())
            }

            ApplyFilters -> {
                submitFilterResult()
            }

            BackPressed -> {
                submitFilterResult()
            }

            is OnComplexityChanged -> {
                // The map is copied so the old state is left as it was, and the entry for this
                // item id is added or overwritten.
                val newComplexityItems =
                    currentState
                        .selectedComplexities
                        .toMutableMap()
                        .apply { this[intent.filterItemId] = intent.complexity }
                state.value = currentState.copy(selectedComplexities = newComplexityItems)
            }

            is OnItemClick -> {
                val newSelectedItems = currentState.selectedItemsIds.toggle(intent.isSelected, intent.item.id)
                state.value = currentState.copy(selectedItemsIds = newSelectedItems)
            }
        }
    }

    // Navigates back without a result when the selection did not change
    fun submitFilterResult() {
        // A null applied filter or null items count as no earlier selection, so any non-empty
        // selection counts as a change.
        val previousSelectedItems = args.appliedFilter?.items?.let(::flattenLeaves) ?: emptyList()
        val newSelectedItems = currentState.selectedItemsIds
        if (newSelectedItems == previousSelectedItems) {
            moduleNavigator.navigateBack()
            return
        }
        // The current ids and the full filter from args go to filterTree, and its result becomes
        // the popped navigation result.
        val filter = filterTree(currentState.selectedItemsIds, args.filter)
        moduleNavigator.popWithResult(NavigationResult(AggregatedFilterScreenNavResult(filter)))
    }

}
