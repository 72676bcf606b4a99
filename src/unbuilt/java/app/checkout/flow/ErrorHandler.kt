package app.checkout.flow

import kotlin.Unit
import kotlinx.coroutines.flow.update

/**
 * Failure callback; the mode picks which event is tracked before the error is handled.
 */
class ErrorHandler(
    val viewModel: CheckoutViewModel,
    // 0 and 1 track an error event and handle the failure, any other value only clears the state
    private val mode: Int
) : (Throwable) -> Unit {
    
    override fun invoke(p1: Throwable) {
        when (mode) {
            0 -> {
                viewModel.performanceService.track(CheckoutEvents.alternateErrorEvent())
                viewModel.handleError(p1)
            }
            1 -> {
                viewModel.performanceService.track(CheckoutEvents.errorEvent())
                viewModel.handleError(p1)
            }
            else -> viewModel.getState().update { it.copy(pendingAction = null) }
        }
    }
}
