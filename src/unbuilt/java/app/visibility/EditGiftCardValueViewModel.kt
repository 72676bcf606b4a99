package app.visibility

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import errors.toAppError
import java.math.BigDecimal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ui.snackbar.MessageType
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
        MutableStateFlow(toScreenState(args))

    fun setErrorLabel(errorLabel: Label) {
        state.update { value -> value.copy(inputError = errorLabel) }
    }

    fun setMessage(message: SnackbarState) {
        state.update { value -> value.copy(snackbarState = message) }
    }

    /**
     * An empty input after a funds or order-value error is replaced by that limit, formatted the
     * same way as the amount. Any edit clears the error.
     */
    fun onAmountInputChanged(str: String) {
        state.update { page ->
            page.copy(
                inputValue = if (str.length == 0 && state.value.inputError == exceedsFundsErrorLabel()) {
                    args.remainingTotal.formatAmount(args.isDecimalValueAllowed)
                } else if (str.length == 0 &&
                    state.value.inputError == exceedsOrderValueLabel(args.orderTotal)
                ) {
                    args.orderTotal.formatAmount(args.isDecimalValueAllowed)
                } else {
                    str
                },
                inputError = null,
            )
        }
    }

    /**
     * The screen's events; input that fails the amount pattern (decimals only where the market
     * allows them) is ignored, so the field keeps its previous value.
     */
    fun onEvent(event: EditGiftCardEvent) {
        when (event) {
            is InputChangedEvent -> {
                var inputValue = event.inputValue
                // Leading zeros are stripped only when the whole input matches the zero prefix.
                if (zeroPrefixRegex.matches(inputValue)) {
                    inputValue = inputValue.trimStart('0')
                }
                val isValid = if (args.isDecimalValueAllowed) {
                    amountRegex.matches(inputValue)
                } else {
                    integerRegex.matches(inputValue)
                }
                if (isValid) {
                    onAmountInputChanged(inputValue)
                }
            }

            ConfirmClickedEvent -> submit()
            MessageDismissedEvent -> state.update { it.copy(snackbarState = null) }
            is InputFocusChangedEvent -> Unit
        }
    }

    /**
     * The checks run in order: blank input, zero, more than the card's funds, more than the order
     * total; the first match sets its label and stops, so only one error is shown.
     */
    private fun submit() {
        val currentState = state.value
        val amount = currentState.clampedValue
        when {
            currentState.inputValue.isBlank() -> setErrorLabel(emptyErrorLabel())
            // compareTo ignores scale, so a zero such as 0.00 also matches this check.
            amount.value.compareTo(BigDecimal.ZERO) == 0 -> setErrorLabel(emptyErrorLabel())
            amount.value > args.remainingTotal.value -> setErrorLabel(exceedsFundsErrorLabel())
            amount.value > args.orderTotal.value -> setErrorLabel(exceedsOrderValueLabel(args.orderTotal))
            else -> {
                // Loading is set before the job starts, so the screen blocks repeated submits.
                state.update { it.copy(isLoading = true) }
                viewModelScope.launch {
                    try {
                        EditGiftCardValueSubmitter(this@EditGiftCardValueViewModel)(this)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        val entity = AppErrorViewEntityMapper.create(e.toAppError())
                        state.update { it.copy(isLoading = false) }
                        setMessage(SnackbarState(ui.snackbar.SnackbarState(MessageType.ERROR, entity.description, entity.title)))
                    }
                }
            }
        }
    }
}
