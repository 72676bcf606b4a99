package app.visibility

import androidx.lifecycle.ViewModel
import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueScreenArgs
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.di.modules2.CheckoutNavigator
import snackbar.SnackbarState
import app.checkout.GiftCardRepository

class EditGiftCardValueViewModel(
    val args: EditGiftCardValueScreenArgs,
    val moduleNavigator: CheckoutNavigator,
    val editGiftCardValueUseCase: GiftCardRepository
) : ViewModel() {
    val state: MutableStateFlow<EditGiftCardValueScreenState> =
        MutableStateFlow(EditGiftCardValueScreenState.fromArgs(args))

    fun setErrorLabel(errorLabel: Label) {
        state.update { value -> value.copy(inputError = errorLabel) }
    }

    fun setMessage(message: SnackbarState) {
        state.update { value -> value.copy(message = message) }
    }

    /**
     * An empty input after a funds or order-value error is replaced by that limit, formatted the
     * same way as the amount. Any edit clears the error.
     */
    fun onAmountInputChanged(str: String) {
        state.update { page ->
            page.copy(
                amountInput = if (str.length == 0 && state.value.inputError == exceedsFundsErrorLabel()) {
                    args.availableFunds.formatAmount(args.isDecimalValueAllowed)
                } else if (str.length == 0 &&
                    state.value.inputError == exceedsOrderValueLabel(args.totalOrderValue)
                ) {
                    args.maxAllowedValue.formatAmount(args.isDecimalValueAllowed)
                } else {
                    str
                },
                inputError = null,
            )
        }
    }
}
