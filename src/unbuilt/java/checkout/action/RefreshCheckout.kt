/*
 * Calls deleteDiscountCodeUseCase with a null code, then fetches checkout and copies the response
 * into uiState.
 */
package checkout.action

internal suspend fun CheckoutSummaryViewModel.refreshCheckout() {
        deleteDiscountCodeUseCase(promotionUniqueCode = null)
        val checkoutResponse = getCheckoutUseCase()
        uiState.value = uiState.value.copy(checkoutResponse = checkoutResponse)
    }
