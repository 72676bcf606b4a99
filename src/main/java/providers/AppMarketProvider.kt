package providers

import app.markets.SelectedMarketLocalRepository
import app.progress.MarketDetails
import kotlinx.coroutines.runBlocking

/**
 * The selected market for callers that cannot suspend, such as request interceptors: each call
 * blocks its thread until the market is read from local storage (null when none is stored).
 */
class AppMarketProvider internal constructor(
    private val selectedMarketLocalRepository: SelectedMarketLocalRepository,
) {
    fun currentMarket(): MarketDetails? = runBlocking { selectedMarketLocalRepository.getSelectedMarketOrNull() }
}
