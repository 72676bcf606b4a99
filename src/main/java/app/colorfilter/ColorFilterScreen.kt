/*
 * Defines the navigation screen for the colour filter: it reads its arguments, obtains a view
 * model built from them, and renders the content from that view model's state.
 */
package app.colorfilter

import androidx.compose.runtime.Composable
import ui.scaffold.SystemBarsConfig as ScaffoldConfig
import app.navigation.args.screenArgs as navArgsDelegate
import app.navigation.Screen
import app.scaffold.Scaffold
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectLifecycleState
import com.valvotra.modivoapp.feature.productlisting.colorFilter.ColorFilterScreenArgs
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class ColorFilterScreen : Screen() {
    override val route = "filters_color"

    private val args: ColorFilterScreenArgs by navArgsDelegate()

    @Composable
    override fun Content() {
        // Koin passes args to the view model constructor, so the initial state comes from the
        // navigation arguments.
        val viewModel = koinViewModel<ColorFilterViewModel> { parametersOf(args) }
        // Collection follows the lifecycle, and each new state value recomposes
        // ColorFilterContent.
        val state = viewModel.state.asStateFlow().collectLifecycleState()
        Scaffold(
            ScaffoldConfig(true),
            content = { paddingValues ->
                ColorFilterContent(
                    screenState = state.value,
                    callback = viewModel::onEvent,
                    onBackPressed = ::finish
                )
            }
        )
    }

    companion object
}
