/*
 * Turns an index into a failure reaction for the checkout summary view model. Because it is a
 * (Throwable) -> Unit, it can be passed anywhere an error callback is expected. Most indices
 * forward the error to handleError, and some also emit a performance error event. Index 3 instead
 * only clears jalreNoState in uiState and does not report the error at all.
 */
package checkout.action

import kotlinx.coroutines.flow.update

class ErrorHandler(
    val viewModel: CheckoutSummaryViewModel,
    val index: Int,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
                        // Indices 0 to 9 have their own branches. Any other value, including a
                        // negative one, falls to else and only calls handleError.
                        when (index) {
                            // Index 0 is the only branch that emits the delivery method error
                            // event.
                            0 -> {
                                viewModel.handleError(error)
                                viewModel.performanceService.emit(CheckoutSummaryEvents.deliveryMethodErrorEvent)
                            }

                            // Indices 1, 4, 7 and 8 share this same pair: handleError followed by
                            // the payment method error event.
                            1 -> {
                                viewModel.handleError(error)
                                viewModel.performanceService.emit(CheckoutSummaryEvents.paymentMethodErrorEvent)
                            }

                            2 -> {
                                viewModel.handleError(error)
                            }

                            // update applies the copy atomically to the current state. Only
                            // jalreNoState is cleared, and handleError is not called.
                            3 -> {
                                viewModel.uiState.update {
                                    it.copy(
                                        jalreNoState = null
                                    )
                                }
                            }

                            4 -> {
                                viewModel.handleError(error)
                                viewModel.performanceService.emit(CheckoutSummaryEvents.paymentMethodErrorEvent)
                            }

                            5 -> {
                                viewModel.handleError(error)
                            }

                            6 -> {
                                viewModel.handleError(error)
                            }

                            7 -> {
                                viewModel.handleError(error)
                                viewModel.performanceService.emit(CheckoutSummaryEvents.paymentMethodErrorEvent)
                            }

                            8 -> {
                                viewModel.handleError(error)
                                viewModel.performanceService.emit(CheckoutSummaryEvents.paymentMethodErrorEvent)
                            }

                            // Index 9 is the only branch that emits the checkout error event.
                            // Indices 2, 5, 6 and else emit no event.
                            9 -> {
                                viewModel.handleError(error)
                                viewModel.performanceService.emit(CheckoutSummaryEvents.checkoutErrorEvent)
                            }

                            else -> {
                                viewModel.handleError(error)
                            }
                        }
    }
}
