/*
 * Turns each GiftCardIntent into uiState changes. A valid submit calls the subclass's
 * submitGiftCard and hands the result to onSubmitResult; a failure goes to onError after loading
 * is reset. Subclasses supply the actual submission and the result handling.
 */
package giftcard

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.labels.ViewModelBridge
import app.viewmodel.execSafe
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import parcel.AppNavigator

abstract class GiftCardViewModel(
  appNavigator: AppNavigator
) : ViewModel() {

  val uiState = MutableStateFlow(GiftCardFormState())

  fun handleIntent(intent: GiftCardIntent) {
    when (intent) {
      is OnCardNumberInputChanged ->
        if (TextUtils.isDigitsOnly(intent.inputValue)) {
          uiState.update {
            it.copy(cardNumberFormField = GiftCardFormField(intent.inputValue))
          }
        }

      is OnCardPinInputChanged ->
        if (TextUtils.isDigitsOnly(intent.inputValue)) {
          uiState.update {
            it.copy(cardPinFormField = GiftCardFormField(intent.inputValue))
          }
        }

      KeyboardActionDone -> {
        val state = uiState.value
        // Ignores repeat submits while one is in flight.
        if (state.isLoading) return
        // Each blank field gets its own required error. For example, with the number filled and
        // the PIN blank, only the PIN is flagged.
        if (!state.cardNumberFormField.notBlank) {
          updateCardNumberError(ViewModelBridge.cardNumberRequiredError())
        }
        if (!state.cardPinFormField.notBlank) {
          updateCardPinError(ViewModelBridge.cardPinRequiredError())
        }
        if (state.cardNumberFormField.notBlank && state.cardPinFormField.notBlank) {
          uiState.update { it.copy(snackbarState = null) }
          updateCardNumberError(null)
          updateCardPinError(null)
          uiState.update { it.copy(isLoading = true) }
          // The snackbar and both errors are cleared and loading is set before the call. The block
          // re-reads the field values from uiState when it runs, not from the earlier snapshot.
          execSafe(
            block = {
              val formState = uiState.value
              val result = submitGiftCard(formState.cardNumberFormField.value, formState.cardPinFormField.value)
              onSubmitResult(result)
            },
            onError = { error -> uiState.update { it.copy(isLoading = false) }; onError(error) }
          )
        }
      }
      DismissSnackbarIntent -> {
        uiState.update { it.copy(snackbarState = null) }
      }
    }
  }

  protected abstract suspend fun submitGiftCard(cardNumber: String, cardPin: String): Any

  protected abstract fun onSubmitResult(any: Any)

  protected open fun onError(throwable: Throwable) = Unit

  private fun updateCardNumberError(error: Label?) {
    uiState.update {
      it.copy(cardNumberFormField = it.cardNumberFormField.copy(error = error))
    }
  }

  private fun updateCardPinError(error: Label?) {
    uiState.update {
      it.copy(cardPinFormField = it.cardPinFormField.copy(error = error))
    }
  }
}
