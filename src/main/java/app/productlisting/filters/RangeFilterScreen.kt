/*
 * The range filter screen. It passes RangeScreenFilterArgs through parametersOf so Koin can build
 * RangeFilterViewModel, renders RangeFilterContent from the view model's state, and forwards UI
 * events to handleIntent. Back presses are also turned into an intent rather than closing the
 * screen here.
 */
package app.productlisting.filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.navigation.Screen
import app.navigation.args.screenArgs
import app.filter.range.RangeFilterViewModel
import app.filter.range.ui.RangeFilterContent
import app.ui.effects.ScreenBackHandler as OnBackPressedHandler
import ui.scaffold.ScreenScaffold as ScreenLayout
import ui.scaffold.SystemBarsConfig as ScreenOptions
import com.valvotra.modivoapp.feature.productlisting.common.RangeScreenFilterArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

internal class RangeFilterScreen : Screen() {

    override val route = "filters_range"

    private val args by screenArgs<RangeScreenFilterArgs>()

    @Composable
    override fun Content() {
        // The remembered lambda keeps the same parameters object per screen instance and defers
        // reading args until Koin creates the view model.
        val parameters = remember(this) { { parametersOf(args) } }
        val viewModel: RangeFilterViewModel = koinViewModel(parameters = parameters)
        // Reading .value here makes Content recompose on each new state.
        val state = viewModel.state.collectAsState().value
        ScreenLayout(ScreenOptions(false)) {
            RangeFilterContent(state = state, onEvent = viewModel::handleIntent)
        }
        // Back sends ConfirmRangeFilter to the view model instead of calling finish() directly, so
        // what happens on back is left to the view model.
        OnBackPressedHandler(true, onBack = { viewModel.handleIntent(ConfirmRangeFilter) })
    }
}
