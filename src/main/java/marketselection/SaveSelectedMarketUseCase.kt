package marketselection

import app.market.selection.UpdateMarketSearchHistoryUseCase
import app.progress.MarketDetails

/**
 * Saves the market as the selected one through the market change use case: the code is stored and
 * the market applied.
 */
class SaveSelectedMarketUseCase(private val marketChange: UpdateMarketSearchHistoryUseCase) {
    suspend operator fun invoke(market: MarketDetails) = marketChange.handleMarketChange(market)
}
