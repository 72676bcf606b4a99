/*
 * Hosts the categories filter as a navigable screen. It gets its view model from Koin using the
 * screen arguments, collects the state and hasChanges flows, and renders the body inside a
 * scaffold. Every intent from the body goes straight back to handleIntent.
 */
package filters.categories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.categoriesfilter.CategoriesFilterIntent
import app.categoriesfilter.CategoriesFilterViewModel
import app.navigation.Screen
import closing.CloseableHelper
import app.navigation.args.screenArgs
import com.valvotra.modivoapp.feature.productlisting.common.CategoriesFilterScreenArgs
import composeutils.ObserveEvents
import ui.scaffold.SystemBarsConfig as ScaffoldOptions
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.scaffold.ScreenScaffold

class CategoriesFilterScreen : Screen() {

    companion object

    private val screenKey: String = "filters_category"
    private val args by screenArgs<CategoriesFilterScreenArgs>()

    override val route: String get() = screenKey

    @Composable
    override fun Content() {
        // parametersOf(args) passes the parsed CategoriesFilterScreenArgs to the view model's
        // construction.
        val viewModel = koinViewModel<CategoriesFilterViewModel> { parametersOf(args) }
        // remember keyed on viewModel keeps one kind-0 lambda per view model, so any value
        // ObserveEvents passes to it triggers Apply.
        ObserveEvents(
            viewModel,
            remember(viewModel) { CategoriesFilterLambda(viewModel, 0) },
        )
        val state = viewModel.state.collectAsState().value
        // hasChanges fills the body's modifier flag, which selects the loading placeholders when
        // true.
        val hasChanges = viewModel.hasChanges.collectAsState().value
        ScreenScaffold(ScaffoldOptions(false)) {
            CategoriesFilterContent.CategoriesFilterScreenBody(state, hasChanges) { viewModel.handleIntent(it) }
        }
        // System back sends the same Back intent as the top bar's back action.
        CloseableHelper.CloseButton { viewModel.handleIntent(CategoriesFilterIntent.Back) }
    }
}
