package app.checkout.flow

internal suspend fun CheckoutViewModel.updateMarketDetails() {
    marketDetails = getSelectedMarketUseCase.selectedMarketRepository.getSelectedMarket()

    // Clears any earlier error and treats a market with more than one merchant as foreign
    // delivery.
    mutableState.value = mutableState.value.copy(
        isForeignDelivery = !marketDetails.hasOnlyOneMerchant,
        checkoutMode = navArgs.checkoutMode,
        error = null,
        jalreNoGoldProductId = marketDetails.jalreNoGoldProductId,
    )

    // Keeps reacting to state changes for as long as the coroutine runs
    mutableState.collect { state -> onStateChanged(state) }
}
