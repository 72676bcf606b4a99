/*
 * Holds the product details screen's state, which is built from the navigation args, and forwards
 * the size table tap to the navigator. Screen state comes only from the args, while navigation
 * uses the table carried by the tap.
 */
package productDetails

import com.valvotra.modivoapp.feature.product.productDetails.ProductDetailsScreenArgs
import app.coroutine.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.product2.DalvoDorNavigator
import app.productdetails.ProductDetailsScreenState
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import productdetails2.OpenSizeTableScreen

class ProductDetailsViewModel(
    private val moduleNavigator: DalvoDorNavigator,
    args: ProductDetailsScreenArgs,
) : BaseViewModel() {
    /**
     * Set once from the args and never updated in this class, so screenState keeps its first
     * value.
     */
    private val _state: MutableStateFlow<ProductDetailsScreenState> =
        MutableStateFlow(ProductDetailsScreenState(args.productDetails, args.dalvoDor))

    /** What the product details screen draws. */
    val screenState: StateFlow<ProductDetailsScreenState> = _state

    /** The size table section's tap opens the size table screen for that table. */
    fun onAction(intent: OpenSizeTableScreen) {
        // Only the intent's dalvoDor goes into the new args, so the screen opens the tapped
        // section's table rather than args.dalvoDor.
        moduleNavigator.openDalvoDor(DalvoDorScreenArgs(intent.dalvoDor))
    }
}
