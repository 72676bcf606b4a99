package dalsabex

import app.agreements.Agreement as ProductAvailabilityAgreement
import app.coroutine.BaseViewModel
import errors.toAppError
import errorsnackbar.toSnackbarEntity
import app.notify.availability.NotificationAgreementCheckbox
import app.notify.availability.ProductAvailabilityNotifyScreenState
import app.productavailability.OnAgreementCheckboxClick
import app.productavailability.OnAgreementLinkClick
import app.productavailability.ScreenAction
import app.productavailability.UiEvent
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

    /**
     * A checkbox click sets that agreement's box (clearing its error) and refreshes the button; a link
     * opens its url; the subscribe button sends the subscription while the screen shows loading (a
     * failed request shows its error's snackbar).
     */
    fun onEvent(event: UiEvent) {
        when (event) {
            is OnAgreementCheckboxClick -> state.value = state.value.copy(
                agreementCheckboxes = state.value.agreementCheckboxes.map {
                    if (it.agreementId == event.agreementId) PushStatusMapper(event.checked, 0)(it) as NotificationAgreementCheckbox else it
                },
            ).withRefreshedButtonState()
            is OnAgreementLinkClick -> moduleNavigator.appNavigator.openUrl(event.url)
            ScreenAction -> launchWithLoading(
                block = { subscribe(this@ProductAvailabilityNotifyViewModel) },
                onError = { state.value = state.value.copy(snackbarState = it.toAppError().toSnackbarEntity(null)) },
                loadingState = loadingState,
            )
        }
    }
}
