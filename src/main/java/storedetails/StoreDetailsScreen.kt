/*
 * Declares the store details route and renders its content: it reads typed navigation arguments,
 * hands them to a Koin-provided view model, collects the view model's state and loading flows as
 * Compose state, and passes them to StoreDetailsContent inside a scaffold.
 */
package storedetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.analytics4.ComposeHelper
import app.navigation.Screen
import app.product.AddressSource
import com.valvotra.modivoapp.component.appnavigator.StoreDetailsArgs
import app.navigation.args.screenArgs as navArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.scaffold.ScreenScaffold
import ui.scaffold.SystemBarsConfig

class StoreDetailsScreen : Screen() {
    init { AddressSource.Account }

    override val route: String = "store_details"

    private val args: StoreDetailsArgs by navArgs()

    @Composable
    override fun Content() {
        // parametersOf forwards the arguments to the view model's Koin definition.
        val viewModel = koinViewModel<StoreDetailsViewModel>(parameters = {
            parametersOf(args)
        })
        val state = viewModel.state.collectAsState()
        val loading = viewModel.loading.collectAsState()
        app.analytics4.ComposeHelper { }
        ScreenScaffold(SystemBarsConfig(true)) {
            StoreDetailsContent(viewModel, state, loading)
        }
    }

    companion object

}
