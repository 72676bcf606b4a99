package app.onboarding4

/**
 * Loads the selected market from the repository and stores it in the screen state.
 */
suspend fun StatefulViewModel.collectSelectedMarket() {
    // Suspends until the repository returns; a null result clears the selected market.
    val selectedMarket = selectedMarketRepository.getSelectedMarketOrNull()
    screenState.value = screenState.value.copy(selectedMarket = selectedMarket)
}
