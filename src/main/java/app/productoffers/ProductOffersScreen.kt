/*
 * A navigation screen for product offers. It builds its Koin view model from the screen arguments
 * and collects the view model's state as Compose state. It then renders the offers UI inside a
 * scaffold. User intents go to the view model's handleIntent, and the close action goes to the
 * screen's finish.
 */
package app.productoffers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.navigation.Screen
import app.product.AddressSource
import app.productoffers2.ProductOffersViewModel
import com.valvotra.modivoapp.feature.product.productOffers.ProductOffersScreenArgs
import app.navigation.args.screenArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.scaffold.ScreenScaffold
import ui.scaffold.SystemBarsConfig

class ProductOffersScreen : Screen() {

    init {
        AddressSource.Account
    }

    /**
     * Resolved lazily through the screenArgs delegate, and only read when the view-model
     * parameters are built.
     */
    private val args: ProductOffersScreenArgs by screenArgs()
    override val route: String get() = "product_offers"

    @Composable
    override fun Content() {
        // The parameters lambda is remembered per screen instance, so recompositions reuse the
        // same definition rather than creating a new one.
        val viewModel = koinViewModel<ProductOffersViewModel>(
            parameters = remember(this) {
                { parametersOf(args) }
            }
        )
        val screenState = viewModel.state.collectAsState()
        val storeSelectionOffers = viewModel.storeSelection.collectAsState()
        
        ScreenScaffold(SystemBarsConfig(true)) {
            // Only the screen state is passed down. storeSelectionOffers is collected above but
            // not passed to the content.
            ProductOffersScreen(screenState.value, viewModel::handleIntent, ::finish)
        }
    }

    companion object {
        // val screenLambda = ScreenLambda(22): an R8-merged lambda (kind 22) that nothing reads
    }
}
