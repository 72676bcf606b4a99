package app.orders

import com.valvotra.modivoapp.market.MarketFeature

/**
 * Fills in the displayed phone and the gold flag from the market details, keeping every other
 * field of the current state.
 */
internal suspend fun JalreNoSmsCodeViewModel.loadTitleContinuation() {
    val marketDetails = getMarketDetailsUseCase()
    val state = uiState.value
    // Shows the phone number together with the market's dialling prefix
    uiState.value = state.copy(
        phone = String.format("(%s) %s", marketDetails.phonePrefix, args.phone),
        isGoldAvailable = marketDetails.isEnabled(MarketFeature.VALVOTRA_CLUB_GOLD)
    )
}
