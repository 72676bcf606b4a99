/*
 * Two error callbacks for the SMS code view model, each usable as a (Throwable) -> Unit. The first
 * resets the confirm button and then defers to the view model's handleError. The second only
 * converts the error and shows it through the module navigator.
 */
package app.orders

import com.valvotra.modivoapp.error.toAppError
import button.ButtonState
import kotlinx.coroutines.flow.update

internal class SmsCodeErrorHandler(
    private val viewModel: JalreNoSmsCodeViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Re-enables the confirm button before the error is handled
        viewModel.uiState.update { it.copy(confirmButtonState = ButtonState.ACTIVE) }
        viewModel.handleError(error)
    }
}

internal class SmsCodeAppErrorHandler(
    private val viewModel: JalreNoSmsCodeViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.moduleNavigator.showError(error.toAppError())
    }
}
