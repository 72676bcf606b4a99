package app.markets

import app.progress.MarketDetails
import app.repo.DataRepository
import app.repo.MarketsHolder
import errors.MissingMarketsException
import kotlinx.coroutines.withContext

internal class MarketsRepository(private val marketsDatabaseStorage:
                                 DataRepository, private val marketsInMemoryStorage: MarketsHolder) {

  /**
   * An empty in-memory list counts as not cached, so an empty result is fetched again from storage
   * on every call.
   */
  suspend fun getMarkets() : List<MarketDetails> {
    val markets = marketsInMemoryStorage.markets
    if (markets.isNotEmpty()) {
      return markets
    }

    val loadMarkets = withContext(marketsDatabaseStorage.dispatcher) {
      marketsDatabaseStorage.dao.load() ?: throw MissingMarketsException()
    }
    marketsInMemoryStorage.markets = loadMarkets
    return loadMarkets
  }

  /**
   * Unlike getMarkets, this fetches on the caller's dispatcher and may return null; a null result
   * is cached as an empty list.
   */
  suspend fun loadMarkets() = run {
    val markets = marketsInMemoryStorage.markets
    if (markets.isNotEmpty()) {
      return@run markets
    }

    val marketsList = marketsDatabaseStorage.fetchValue()

    marketsInMemoryStorage.markets = marketsList ?: emptyList()

    marketsList
  }

  /**
   * The in-memory copy is replaced only after the storage write returns without throwing.
   */
  suspend fun saveMarkets(markets: List<MarketDetails>) {
    withContext(marketsDatabaseStorage.dispatcher) {
      marketsDatabaseStorage.dao.save(markets)
    }
    marketsInMemoryStorage.markets = markets
  }
}
