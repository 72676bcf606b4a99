package dalsabex

import app.agreements.Agreement as ProductAvailabilityAgreement
import app.coroutine.BaseViewModel
import app.notify.availability.ProductAvailabilityNotifyScreenState
import product.ProductDetailsGateway
import product.ProductGateway
import app.product2.DalvoDorNavigator
import com.valvotra.modivoapp.component.appnavigator.ProductAvailabilityNotifyScreenArgs
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Agreements start loading as soon as the view model is constructed; subscribe relies on
 * agreements having been filled by then.
 */
class ProductAvailabilityNotifyViewModel(
    val args: ProductAvailabilityNotifyScreenArgs,
    val moduleNavigator: DalvoDorNavigator,
    val getProductAvailabilityNotificationAgreementsUseCase: ProductGateway,
    val subscribeToProductAvailabilityNotificationUseCase: ProductDetailsGateway,
): BaseViewModel() {
    // State of screen
    val state = MutableStateFlow(
        ProductAvailabilityNotifyScreenState(
            size = args.size,
            agreementCheckboxes = emptyList(),
        )
    )

    // Indicator for ongoing screen actions
    val loadingState = MutableStateFlow(false)

    // List of agreements
    var agreements: List<ProductAvailabilityAgreement> = emptyList()

    /**
     * The flag is set before launching so the screen never shows an empty checkbox list as loaded.
     */
    init {
        // Show loading until the agreements arrive
        state.value = state.value.copy(isLoadingAgreements = true)
        // Load product availability agreements
        launchWithLoading(
            block = { loadAgreements(this@ProductAvailabilityNotifyViewModel) },
            onError = { state.value = state.value.copy(isLoadingAgreements = false) },
            loadingState = loadingState,
        )
    }
}
