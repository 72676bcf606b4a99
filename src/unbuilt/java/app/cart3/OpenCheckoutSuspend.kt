/*
 * Opens checkout with the given response. When the view model's checkout feature flag is off,
 * payment methods are first filtered through filterPaymentMethods.
 */
package app.cart3

import androidx.lifecycle.viewModelScope
import checkout2.CheckoutResponse
import checkout.mapper.filterPaymentMethods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenCheckoutSuspend(
    private val checkout: CheckoutResponse,
    private val viewModel: CartViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isEnabled = viewModel.checkoutFeatureFlag.isEnabled()
        val shownCheckout = if (!isEnabled) filterPaymentMethods(checkout) else checkout
        // Launched in viewModelScope rather than the passed scope, so invoke returns without
        // waiting for checkout to open.
        viewModel.viewModelScope.launch {
            viewModel.openCheckout(shownCheckout)
        }
    }
}
