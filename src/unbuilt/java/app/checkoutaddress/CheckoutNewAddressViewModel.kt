/*
 * Drives a checkout address screen that either saves a new address or works through a queue of
 * addresses needing correction. On creation it loads the first queued address, with its field
 * errors, into the shared address form view model. It may re-run post-code handling and queues an
 * error snackbar in pendingEvent. saveAddress and updateAddress call their use cases: a success
 * pops back through returnResult, and a form failure shows inline errors. An update that succeeds
 * while addresses remain replaces this screen with one for the rest of the queue.
 */
package app.checkoutaddress

import address.AddressKind
import addressform.AddressFormField
import androidx.lifecycle.ViewModel
import app.addressform.AddressFormViewModel
import app.checkout.LoadCartUseCase
import app.checkout.SubmitCheckoutUseCase
import app.di.modules2.CheckoutNavigator
import app.progress.MarketServiceType
import app.ui.event.SnackbarEvent
import app.user.CompanyAddress
import app.user.PersonalAddress
import app.user.UserAddressId
import checkout2.AddressWithInvalidFields
import checkout2.CheckoutResponse
import checkout2.CheckoutSuccess
import checkout2.FormFailure
import checkout2.AddressFormFailure
import checkout2.FormFailureType
import checkout2.Success
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.CheckoutNewAddressNavResult
import com.valvotra.modivoapp.feature.checkout.common.CheckoutNewAddressScreenArgs
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.jaltavik.eobuwieapp.R
import ui.snackbar.MessageType
import ui.snackbar.SnackbarState

class CheckoutNewAddressViewModel(
    val args: CheckoutNewAddressScreenArgs,
    val moduleNavigator: CheckoutNavigator,
    val addressFormComponentViewModel: AddressFormViewModel,
    val saveAddressUseCase: SubmitCheckoutUseCase,
    val updateAddressUseCase: LoadCartUseCase
) : ViewModel() {

    /**
     * Only init sets this, so it holds at most the form-error snackbar for the queued address.
     */
    private val _pendingEvent = MutableStateFlow<SnackbarEvent?>(null)
    val pendingEvent: StateFlow<SnackbarEvent?>
        get() = _pendingEvent

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean>
        get() = _isLoading

    init {
        // Only the head of the queue is edited here; later entries are handled by the screens that
        // updateAddress navigates to.
        val addressHolderFromUpdate = args.updateAddresses.firstOrNull()
        addressHolderFromUpdate?.let {
            val addressFromUpdate = it.address
            val fieldErrors = it.fieldErrors

            // Builds new form state from the current one with setAddress. A personal address sets
            // isPersonalAddress true; a company address sets it false and also copies the company
            // name and VAT id.
            addressFormComponentViewModel.state.value.run {
                when (addressFromUpdate) {
                    is PersonalAddress -> addressFormComponentViewModel.setAddress(
                        addressFormState,
                        addressHash = addressFromUpdate.personal.addressHash,
                        fieldErrors = fieldErrors
                    ).copy(isPersonalAddress = true)

                    is CompanyAddress -> addressFormComponentViewModel.setAddress(
                        addressFormState,
                        addressHash = addressFromUpdate.company.addressHash,
                        fieldErrors = fieldErrors
                    ).copy(
                        isPersonalAddress = false,
                        companyName = addressFromUpdate.company.companyName,
                        vatId = addressFromUpdate.company.vatId
                    )
                }
            }.also {
                // Writes the built form state back, replacing only addressFormState in the
                // component state.
                addressFormComponentViewModel.state.value = addressFormComponentViewModel.state.value.copy(
                    addressFormState = it
                )
            }

            with(addressFormComponentViewModel) {
                val postCodePlacesValidationFeatureEnabled = defaultMarket
                    .isServiceEnabled(MarketServiceType.POST_CODE_PLACES_VALIDATION)
                var updatedByFieldErrors = false

                // With post-code places validation on, the post code is resubmitted through
                // onPostCodeChanged unless the incoming errors already flag the city or post code,
                // so those errors stay. Example: errors mapping to CITY set updatedByFieldErrors
                // true and skip the call; null errors, or errors on other fields only, leave it
                // false and the call runs.
                if (postCodePlacesValidationFeatureEnabled) {
                    updatedByFieldErrors = fieldErrors?.let { mapFieldErrors(fieldErrors) }?.let {
                        it.containsKey(AddressFormField.CITY) || it.containsKey(AddressFormField.POST_CODE)
                    } ?: false

                    if (updatedByFieldErrors.not()) {
                        state.value.addressFormState.postCode?.let {
                            addressFormComponentViewModel.onPostCodeChanged(it)
                        }
                    }
                }

                // Errors from the queued address are shown non-inline, while failures from saving
                // or updating are shown inline.
                fieldErrors?.also { showFieldErrors(it, showAsInline = false) }
            }

            addressFormComponentViewModel.state.value = addressFormComponentViewModel.state.value.copy()
        }

        // The snackbar is raised only for a non-empty error collection; null or empty errors leave
        // pendingEvent null.
        addressHolderFromUpdate?.fieldErrors?.also {
            if (it.isNotEmpty()) {
                val message = Label.fromResource(R.string.checkout_new_address_screen_snackbar_form_error)
                _pendingEvent.value = SnackbarEvent(
                    SnackbarState(
                        snackbarType = MessageType.ERROR,
                        description = message,
                        isAutoDismissed = true
                    ),
                    null,
                    null
                )
            }
        }
    }

    /**
     * Maps the address kind one-to-one onto FormFailureType and calls submitOrder. Success pops
     * back with shouldBeCompleted false; AddressFormFailure keeps the form open and shows the
     * errors inline.
     */
    suspend fun saveAddress(addressSource: AddressSource, addressType: AddressKind) {
        val checkoutAddressTypeMapped = when (addressType) {
            AddressKind.SHIPPING -> FormFailureType.SHIPPING
            AddressKind.BILLING -> FormFailureType.BILLING
            AddressKind.BOTH -> FormFailureType.BOTH
        }

        when (val result = saveAddressUseCase.submitOrder(checkoutAddressTypeMapped, addressSource)) {
            is Success -> {
                returnResult(result.checkoutResponse)
            }

            is AddressFormFailure -> {
                addressFormComponentViewModel.showFieldErrors(result.formError.formError, showAsInline = true)
            }
        }
    }

    /**
     * updateAddresses is the queue left after the current address. Example: a queue of [A, B]
     * edits A and calls this with A's id and [B]. On success a new screen opens for [B], and its
     * submit calls this with B's id and an empty list. That success pops back with
     * shouldBeCompleted true.
     */
    suspend fun updateAddress(
        addressSource: AddressSource,
        addressId: UserAddressId,
        updateAddresses: List<AddressWithInvalidFields>
    ) {
        when (val result = updateAddressUseCase.loadCart(addressId, addressSource)) {
            is CheckoutSuccess -> {
                if (updateAddresses.isEmpty()) {
                    returnResult(checkoutResponse = result.checkoutResponse, shouldBeCompleted = true)
                } else {
                    // A null addressType means that, if the queue were empty, submitting on the
                    // replacement screen would do nothing rather than save.
                    val newArguments = CheckoutNewAddressScreenArgs(addressType = null, updateAddresses = updateAddresses)
                    moduleNavigator.navigateReplacing(newArguments.wrapAddressArgs())
                }
            }

            is FormFailure -> {
                addressFormComponentViewModel.showFieldErrors(result.formError.formError, showAsInline = true)
            }
        }
    }

    /**
     * Wraps the response and flag in a navigation result and pops this screen. shouldBeCompleted
     * is true only after the last queued update succeeds.
     */
    fun returnResult(checkoutResponse: CheckoutResponse, shouldBeCompleted: Boolean = false) {
        val navigationResult = NavigationResult(
            value = CheckoutNewAddressNavResult(checkoutResponse, shouldBeCompleted)
        )
        moduleNavigator.popWithResult(navigationResult)
    }
}
