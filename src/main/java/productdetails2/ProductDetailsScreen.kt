/*
 * Hosts the product details screen at route product_information. It obtains a
 * ProductDetailsViewModel from Koin with this screen's args, collects its state, and renders
 * SizeTableScreen inside a scaffold.
 */
package productdetails2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.valvotra.modivoapp.feature.product.productDetails.ProductDetailsScreenArgs
import app.navigation.Screen
import app.navigation.args.argsDelegate
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import productDetails.ProductDetailsViewModel
import ui.scaffold.ScreenScaffold
import ui.scaffold.SystemBarsConfig

class ProductDetailsScreen : Screen() {

    override val route: String = "product_information"

    private val args: ProductDetailsScreenArgs by argsDelegate()

    @Composable
    override fun Content() {
        // parametersOf hands the screen args to Koin when it creates the view model.
        val viewModel = koinViewModel<ProductDetailsViewModel> { parametersOf(args) }
        val state = viewModel.screenState.collectAsState()
        // Banner taps go straight to the view model's onAction, and back presses call finish.
        ScreenScaffold(
            config = SystemBarsConfig(true),
            content = {
                SizeTableScreen(
                    screenState = state.value,
                    callback = viewModel::onAction,
                    onBackPressed = ::finish,
                )
            },
        )
    }

    companion object
}
