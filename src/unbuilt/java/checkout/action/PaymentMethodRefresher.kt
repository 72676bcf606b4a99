/*
 * Re-fetches the checkout response into UI state only when the applied discount's coupon code
 * differs from the chosen option's code.
 */
package checkout.action

import app.cart2.Discount

class PaymentMethodRefresher(
    val viewModel: CheckoutSummaryViewModel,
    val paymentOption: Discount?,
) {
    suspend operator fun invoke() {
        val currentCoupon = viewModel.uiState.value.checkoutResponse.cartDetails.priceCart.discount?.couponCode ?: ""
        // Nulls count as empty on both sides, so no discount against a null option skips the
        // fetch, while "SALE10" against null triggers it.
        if (!(currentCoupon == (paymentOption?.couponCode ?: ""))) {
            val fetchedData = viewModel.checkoutSummaryStateRepository.dataSource.fetchCheckoutResponse()
            viewModel.uiState.value = viewModel.uiState.value.copy(checkoutResponse = fetchedData)
        }
    }
}
