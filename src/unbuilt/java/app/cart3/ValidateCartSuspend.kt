/*
 * Runs cart validation on the view model, then stops the validate-cart performance transaction
 * once that call returns.
 */
package app.cart3

import kotlinx.coroutines.CoroutineScope

class ValidateCartSuspend(
    private val viewModel: CartViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.validateCart()
        viewModel.performanceMonitor.stopTransaction(CheckoutAnalyticsEvents.validateCartEvent)
    }
}
