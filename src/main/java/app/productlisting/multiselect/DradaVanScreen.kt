/*
 * Shows a screen that collects its view model's state and renders it through a scaffold, routing
 * each intent the scaffold emits back into the view model.
 */
package app.productlisting.multiselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.navigation.Screen
import com.valvotra.modivoapp.feature.productlisting.common.DradaVanScreenArgs
import app.navigation.args.screenArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class DradaVanScreen : Screen() {

    private val args: DradaVanScreenArgs by screenArgs()

    @Composable
    override fun Content() {
        // The parsed screen arguments are passed as Koin parameters, so the view model receives
        // them when it is created.
        val viewModel: DradaVanViewModel = koinViewModel(parameters = { parametersOf(args) })
        val uiState = viewModel.screenState.collectAsState().value
        DradaVanScaffold(uiState) { viewModel.handleIntent(it) }
    }

    override val route: String = SCREEN_NAME

    companion object {
        private const val SCREEN_NAME = "filters_multiselect"
    }

}
