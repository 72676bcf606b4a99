/*
 * Checks that the colour filter view model, built from the navigation Koin module with screen
 * arguments, starts with the earlier selected items marked and already offers them as its result.
 * The test reads the state once and compares the title, the selected names and the applied filter
 * in the navigation result.
 */
package app.colorfilter

import androidx.compose.ui.graphics.Color
import app.filter.ColorAppliedFilter
import app.filter.ColorFilterItem
import app.filter.FilterId
import app.filter.FilterItemId
import app.navigation5.NavigationModules
import app.search.filter.ColorSearchFilterViewEntity
import com.valvotra.modivoapp.feature.productlisting.colorFilter.ColorFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.colorFilter.ColorFilterScreenNavResults
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication

class ColorFilterViewModelTest {

    @Test
    fun earlierSelectionsStartSelectedAndMakeTheResult() {
        // Red and mix have true as their last value and blue has false, so the expected selection
        // is red then mix, in item order, by item id rather than label.
        val items = listOf(
            ColorFilterItem(FilterItemId("red"), "Red", Color.Red, false, true),
            ColorFilterItem(FilterItemId("blue"), "Blue", Color.Blue, false, false),
            ColorFilterItem(FilterItemId("mix"), "Mix", Color.Gray, true, true),
        )
        val args = ColorFilterScreenArgs(ColorSearchFilterViewEntity(FilterId("colour"), "Colour", true, items))
        // koinApplication builds a context that is not started globally, so nothing needs stopping
        // afterwards; parametersOf hands the screen arguments to the view model's definition.
        val viewModel = koinApplication { modules(NavigationModules.module) }.koin.get<ColorFilterViewModel> { parametersOf(args) }

        val state = viewModel.state.value
        assertEquals("Colour", state.title)
        assertEquals(listOf("red", "mix"), state.selectedNames)
        // The result exists before any user action, keyed by the filter id with the same two ids.
        assertEquals(ColorAppliedFilter(FilterId("colour"), listOf("red", "mix")), (state.navigationResult.value as ColorFilterScreenNavResults).appliedFilter)
    }
}
