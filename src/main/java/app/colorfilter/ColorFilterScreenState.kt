/*
 * Holds the colour filter screen state and the navigation result derived from it;
 * createScreenState seeds it from navigation arguments.
 */
package app.colorfilter

import app.filter.ColorAppliedFilter
import app.filter.ColorFilterItem
import app.filter.FilterId
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.productlisting.colorFilter.ColorFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.colorFilter.ColorFilterScreenNavResults

public data class ColorFilterScreenState(
    val id: FilterId,
    val title: String,
    val items: List<ColorFilterItem>
) {
    /**
     * Computed at construction, so every copy the view model makes recalculates it; it holds the
     * id values of selected items in list order, e.g. ["red", "blue"].
     */
    val selectedNames: List<String> = items.filter { it.isSelected }.map { it.id.value }
    val navigationResult = NavigationResult(ColorFilterScreenNavResults(
        ColorAppliedFilter(id, selectedNames)))
}

// Builds the initial screen state from the filter passed in the navigation arguments.
fun createScreenState(args: ColorFilterScreenArgs): ColorFilterScreenState {
    val filter = args.viewEntity
    return ColorFilterScreenState(filter.id, filter.label, filter.items)
}
