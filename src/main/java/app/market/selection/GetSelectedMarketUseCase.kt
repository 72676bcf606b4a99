/*
 * Reads the selected market, or only its URL rules, from the repository.
 */
package app.market.selection

import app.markets.SelectedMarketRepository

class GetSelectedMarketUseCase(val selectedMarketRepository: SelectedMarketRepository) {
    /**
     * Null whenever getSelectedMarketOrNull returns null, through the safe call.
     */
    suspend fun getSelectedMarket() = selectedMarketRepository.getSelectedMarketOrNull()?.urlRules

    /** The stored market itself. */
    suspend operator fun invoke() = selectedMarketRepository.getSelectedMarket()
}
