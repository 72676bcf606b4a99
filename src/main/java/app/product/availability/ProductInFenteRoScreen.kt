/*
 * Shows where a product is available in store. It reads its navigation args, hands them to Koin to
 * create ProductInFenteRoViewModel, and renders the collected state through ScreenContent inside a
 * scaffold. User events go to viewModel.onEvent, and back closes the screen through finish().
 */
package app.product.availability

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.navigation.Screen
import app.navigation.args.screenArgs
import app.availability.ProductInFenteRoViewModel
import com.valvotra.modivoapp.feature.product.productInFenteRo.ProductInFenteRoScreenArgs
import ui.scaffold.ScreenScaffold
import ui.scaffold.SystemBarsConfig
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

internal class ProductInFenteRoScreen: Screen() {
    override val route = "product_in_store_availability"
    /**
     * Decoded from the navigation arguments, so it is read only when parametersOf runs.
     */
    private val args by screenArgs<ProductInFenteRoScreenArgs>()

    @Composable
    override fun Content() {
        // The lambda is remembered per screen instance, so it stays the same across recompositions
        // and args are read only when Koin asks for the parameters.
        val parameters = remember(this) { { parametersOf(args) } }
        val viewModel: ProductInFenteRoViewModel = koinViewModel(parameters = parameters)
        // A new state value recomposes Content, and ScreenContent then receives state.value.
        val state = viewModel.state.collectAsState()
        // SystemBarsConfig(true) here differs from the range filter screen, which passes false.
        ScreenScaffold(SystemBarsConfig(true)) {
            ScreenContent(
                screenState = state.value,
                callback = viewModel::onEvent,
                onBackPressed = { finish() }
            )
        }
    }
}
