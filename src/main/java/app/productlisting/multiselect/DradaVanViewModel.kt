/*
 * Holds the multi-select filter screen's state in a StateFlow seeded from the navigation arguments
 * and turns each FilterEvent into a new state value or a navigation call. Ticks, search text and
 * clearing only replace the state; back and the results button go through the navigator, the
 * latter carrying the filter id and the ticked ids.
 */
package app.productlisting.multiselect

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import app.common.toScreenState
import app.filter.MultiSelectAppliedFilter
import app.navigation5.ProductNavigator
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.productlisting.common.DradaVanScreenArgs
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.DradaVanScreenNavResult
import kotlinx.coroutines.flow.MutableStateFlow

internal class DradaVanViewModel(
        args: DradaVanScreenArgs,
        val moduleNavigator: ProductNavigator
) : ViewModel() {
    val screenState = MutableStateFlow(args.toScreenState())

    /**
     * A tap ticks or unticks its item; the results button hands the ticked ids back to the filters
     * screen, and so does back when they changed (as the other filter screens' back), else it
     * closes without a result.
     */
    fun handleIntent(intent: FilterEvent) {
        // Every branch reads this one snapshot, and the back branch's recursive call sees the same
        // unchanged value, so the result sent matches what was compared.
        val state = screenState.value
        when (intent) {
            is OnCellClicked -> screenState.value = state.copy(
                selectedItemIds = if (intent.filterItemId in state.selectedItemIds) {
                    // Toggling by membership: with {a, b} ticked, tapping b leaves {a} and tapping
                    // c gives {a, b, c}.
                    state.selectedItemIds - intent.filterItemId
                } else {
                    state.selectedItemIds + intent.filterItemId
                }
            )
            is UpdateSearchValue -> screenState.value = state.withSearchInputValue(intent.value)
            DradaVanUiEvent.OnSearchClearClick -> screenState.value = state.withSearchInputValue(TextFieldValue())
            DradaVanUiEvent.OnClearFilterClick -> screenState.value = state.copy(selectedItemIds = emptySet())
            // Set equality ignores order, so ticking and then unticking an item counts as
            // unchanged and back closes without a result.
            DradaVanUiEvent.OnBackClick ->
                if (state.selectedItemIds == state.primarySelectedItemIds) moduleNavigator.navigateBack()
                else handleIntent(ResultsButtonAction.ResultsButtonClicked)
            ResultsButtonAction.ResultsButtonClicked -> moduleNavigator.popWithResult(
                NavigationResult(
                    DradaVanScreenNavResult(MultiSelectAppliedFilter(state.filterId, state.selectedItemIds.toList()))
                )
            )
        }
    }
}
