/*
 * Loads which stores hold a product and exposes the result as screen state. The state is seeded
 * with the product id and SKU from the arguments, and a load runs once at construction and again
 * on each Retry event. Each step writes a new copy of the state.
 */
package app.availability

import app.coroutine.BaseViewModel
import app.ui.apperror.toAppErrorViewEntity
import errors.toAppError
import app.product2.DalvoDorNavigator
import app.store.availability.ProductInFenteRoEvent
import app.store.availability.ProductInFenteRoScreenState
import product.ProductCatalogGateway
import com.valvotra.modivoapp.feature.product.productInFenteRo.ProductInFenteRoScreenArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProductInFenteRoViewModel(
    private val getProductAvailabilityInfoUseCase: ProductCatalogGateway,
    moduleNavigator: DalvoDorNavigator,
    args: ProductInFenteRoScreenArgs,
) : BaseViewModel() {

    /**
     * The single writable state, and every load reads the product id and SKU back from it.
     */
    private val _state = MutableStateFlow(
        ProductInFenteRoScreenState(
            productId = args.productId,
            productSku = args.productSku
        )
    )
    val state: StateFlow<ProductInFenteRoScreenState> = _state

    init {
        loadAvailability()
    }

    /** Retry loads the stores again. */
    fun onEvent(event: ProductInFenteRoEvent) {
        when (event) {
            ProductInFenteRoEvent.Retry -> loadAvailability()
        }
    }

    fun loadAvailability() {
        // Marks loading and drops any earlier error before the request starts, so a retry hides
        // the error view while it runs.
        _state.value = _state.value.copy(isLoading = true, errorState = null)
        // A failure clears the loading flag and shows the error view (its button retries);
        // availableStores keeps whatever an earlier successful load put there.
        launchCatching(
            block = {
                val availableStores =
                    getProductAvailabilityInfoUseCase(_state.value.productId, _state.value.productSku)

                _state.value = _state.value.copy(isLoading = false, availableStores = availableStores)
            },
            onError = {
                _state.value = _state.value.copy(isLoading = false, errorState = it.toAppError().toAppErrorViewEntity())
            }
        )
    }
}
