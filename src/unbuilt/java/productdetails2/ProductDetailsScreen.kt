package productdetails2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.valvotra.modivoapp.feature.product.productDetails.ProductDetailsScreenArgs
import extensions.args
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import productinformation.ProductInformationViewModel
import scaffold.ModivoScreen
import screens.ComposeScreen
import systembars.StatusBarIconsStyle

class ProductDetailsScreen : ComposeScreen() {

    /**
     * Name reported for this screen; changing it changes how the screen is identified.
     */
    override val screenName: String = "product_information"

    private val args: ProductDetailsScreenArgs by args()

    @Composable
    override fun Content() {
        // The screen args are passed as Koin parameters, so the view model is built for this
        // product.
        val viewModel = koinViewModel<ProductInformationViewModel> { parametersOf(args) }
        // Recomposes whenever screenState emits a new value.
        val state = viewModel.screenState.collectAsState()
        ModivoScreen(
            iconsColor = StatusBarIconsStyle(shouldUseDarkIcons = true),
            content = {
                SizeTableScreen(
                    screenState = state.value,
                    callback = viewModel::onAction,
                    onBackPressed = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                )
            },
        )
    }

    companion object
}
