package marketlist

import app.repo.MarketsHolder

/** Empties the in-memory markets, so the markets repository reads storage again. */
class ClearMarketRepositoriesCacheUseCase(private val marketsHolder: MarketsHolder) {
    operator fun invoke() {
        marketsHolder.markets = emptyList()
    }
}
