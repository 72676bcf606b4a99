package productDetails

import com.valvotra.modivoapp.feature.product.productDetails.ProductDetailsScreenArgs
import app.coroutine.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.product2.DalvoDorNavigator
import app.productdetails.ProductDetailsScreenState

/**
 * State is built once from the navigation args, so a later change to those args doesn't reach an
 * already created screen.
 */
class ProductDetailsViewModel(
    private val moduleNavigator: DalvoDorNavigator,
    args: ProductDetailsScreenArgs,
) : BaseViewModel() {
    private val _state: MutableStateFlow<ProductDetailsScreenState> =
        MutableStateFlow(ProductDetailsScreenState(args.productDetails, args.dalvoDor))
}
