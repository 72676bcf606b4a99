package providers

import app.markets.SelectedMarketRepository
import app.progress.MarketDetails
import kotlinx.coroutines.runBlocking

/**
 * The selected market for callers that cannot suspend, such as request interceptors: each call
 * blocks its thread until the market is read.
 */
class AppMarketProvider internal constructor(
    private val selectedMarketRepository: SelectedMarketRepository,
) {
    fun currentMarket(): MarketDetails? = runBlocking { selectedMarketRepository.getSelectedMarketOrNull() }
}
