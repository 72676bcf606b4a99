/*
 * Drives the checkout address picker. It lists the addresses passed in the screen args and turns
 * screen intents either into navigation to the add/edit address form or into a setAddress call for
 * the chosen address. Every path that yields a CheckoutResponse ends in onCheckoutResult, which
 * sends it to the checkout screen or back to payment methods, depending on where the picker was
 * opened. The checkoutResponse field keeps the latest response from an edit so Confirm can forward
 * it; without one, Confirm just navigates back.
 */
package checkoutaddress

import addresstype.CheckoutDeliveryAddressType
import androidx.lifecycle.ViewModel
import app.checkout.CheckoutStatusUseCase
import app.checkout.newaddress.CheckoutNewAddressScreen
import screens2.CheckoutScreen
import app.di.modules2.CheckoutNavigator
import errors.AppError
import app.errors.ErrorMapper
import app.user.AddressResult
import app.user.UserAddressId
import app.viewmodel.onUi
import checkout2.AddressWithInvalidFields
import checkout2.CheckoutResponse
import checkout2.FormFailureType
import welrevo.AddressContextMenuDialogState
import welrevo.AddressItemViewEntity
import welrevo.WelreVoListScreenState
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.CheckoutScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.WelreVoListNavResult
import com.valvotra.modivoapp.feature.checkout.common.WelreVoListScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.WelreVoListSourceScreen
import com.valvotra.modivoapp.feature.checkout.common.CheckoutNewAddressScreenArgs
import kotlinx.coroutines.flow.MutableStateFlow

internal class WelreVoListViewModel(
    private val args: WelreVoListScreenArgs,
    private val moduleNavigator: CheckoutNavigator,
    private val setAddressUseCase: CheckoutStatusUseCase,
) : ViewModel() {

    /**
     * The initial list is built from args with duplicates collapsed and args.addressId marked as
     * selected.
     */
    val state = MutableStateFlow(
        WelreVoListScreenState(
            addressType = args.addressType,
            addresses = args.addresses.groupAddresses(args.addressId),
        )
    )
    val isLoading = MutableStateFlow(false)
    val errorState = MutableStateFlow<AppError?>(null)
    /**
     * Set only by OnAddressUpdated and read by Confirm.
     */
    private var checkoutResponse: CheckoutResponse? = null

    fun onIntent(intent: AddressesListIntent) {
        when (intent) {
            AddAddress -> {
                moduleNavigator.navigateTo(
                    CheckoutNewAddressScreen.newInstance(
                        CheckoutNewAddressScreenArgs(
                            addressType = args.addressType,
                            updateAddressEntities = emptyList(),
                        )
                    )
                )
            }

            is OnAddressClicked -> {
                // Clears an earlier error before the request so a stale message is not shown while
                // it runs.
                errorState.value = null
                onUi(
                    block = {
                        val response = setAddressUseCase
                            .setAddress(
                                addressId = intent.address.address.addressId(),
                                formFailureType = when (args.addressType) {
                                    CheckoutDeliveryAddressType.DELIVERY -> FormFailureType.SHIPPING
                                    CheckoutDeliveryAddressType.INVOICE -> FormFailureType.BILLING
                                    CheckoutDeliveryAddressType.DELIVERY_AND_INVOICE -> FormFailureType.BOTH
                                }
                            )
                        onCheckoutResult(response)
                    },
                    doOnError = intent.address.onAddressFailure(),
                    loadingState = isLoading,
                )
            }

            is OnUpdateAddressClicked -> {
                resetSelection()
                moduleNavigator.navigateTo(
                    CheckoutNewAddressScreen.newInstance(
                        CheckoutNewAddressScreenArgs(
                            addressType = null,
                            updateAddressEntities = listOf(AddressWithInvalidFields(intent.address.address, emptyList())),
                        )
                    )
                )
            }

            is OnAddressAdded -> {
                // A form result without a response is ignored; otherwise the new address counts as
                // a completed selection.
                val checkoutResponse = intent.result.checkoutResponse ?: return
                onCheckoutResult(checkoutResponse)
            }

            is OnAddressUpdated -> {
                val checkoutResponse = intent.result.checkoutResponse ?: return
                // The list is rebuilt from the response, but the selected marking still follows
                // args.addressId, not the edited address.
                state.value = state.value.copy(addresses = checkoutResponse.customerData.addresses.groupAddresses(args.addressId))
                this.checkoutResponse = checkoutResponse
            }

            is OpenAddressContextMenu -> {
                state.value = state.value.copy(dialogState = AddressContextMenuDialogState(intent.address))
            }

            ClearError -> {
                errorState.value = null
            }

            ResetSelection -> resetSelection()

            Confirm -> {
                val state = state.value
                // When the context menu is open, Confirm only dismisses it.
                if (state.dialogState != null) {
                    resetSelection()
                } else {
                    // Forwards the response cached by OnAddressUpdated; if there is none,
                    // onCheckoutResult navigates back.
                    onCheckoutResult(checkoutResponse)
                }
            }
        }
    }

    private fun onCheckoutResult(response: CheckoutResponse?) {
        // A null response has nothing to forward, so the picker just returns to the previous
        // screen.
        if (response == null) {
            moduleNavigator.returnBack()
            return
        }
        when (args.sourceScreen) {
            WelreVoListSourceScreen.CHECKOUT -> {
                kotlin.jvm.internal.q_2.S(response)
                // Opens a fresh checkout screen carrying the response through navigateToTop.
                moduleNavigator.navigateToTop(CheckoutScreen.newInstance(CheckoutScreenArgs(response)))
            }

            WelreVoListSourceScreen.PAYMENT_METHODS -> {
                // Hands the response back to the payment methods screen as a navigation result.
                moduleNavigator.returnBackWithResult(NavigationResult(WelreVoListNavResult(response)))
            }
        }
    }

    private fun resetSelection() {
        state.value = state.value.copy(dialogState = null)
    }

    // Keeps one entry per saved address, marking the currently selected one.
    private fun List<AddressResult>.groupAddresses(addressId: UserAddressId?) = groupBy { address -> address.addressId() }
        .map { (_, group) -> group.find { it.addressId().value == addressId?.value } ?: group.first() }
        .mapTo(ArrayList()) { address -> AddressItemViewEntity(address, address.addressId() == addressId) }

    /**
     * Returns the error handler for setAddress. An invalid address form reopens the form with the
     * reported invalid fields for this address, and any other error is stored in errorState for
     * the screen.
     */
    private fun AddressItemViewEntity.onAddressFailure() = { error: Throwable ->
        val appError = ErrorMapper.toAppError(error)

        if (appError is AppError.AppNetworkClient.HttpError.InvalidAddressForm) {
            errorState.value = null
            moduleNavigator.navigateTo(
                CheckoutNewAddressScreen.newInstance(
                    CheckoutNewAddressScreenArgs(
                        addressType = args.addressType,
                        updateAddressEntities = listOf(AddressWithInvalidFields(this@onAddressFailure.address, appError.invalidFields)),
                    )
                )
            )
        } else {
            errorState.value = appError
        }
    }
}
