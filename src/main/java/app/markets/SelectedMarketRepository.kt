/*
 * Finds the selected market by reading the stored market code and matching it against markets from
 * the app config, so a failed local read can lead to a network fetch.
 */
package app.markets

import app.progress.MarketDetails

class SelectedMarketRepository(
  val selectedMarketLocalRepository: SelectedMarketLocalRepository,
  // Used to obtain all the markets.
  private val appConfigRepository: AppConfigRepository
) {

  /**
   * Throws NullPointerException when no code is stored or no market matches.
   */
  suspend fun getSelectedMarket() = getSelectedMarketOrNull()!!

  suspend fun getSelectedMarketOrNull(): MarketDetails? {
    val selectedMarketCode = selectedMarketLocalRepository
      .selectedMarketCodeRepository.read() as String? ?: return null
    return findMarketByCode(selectedMarketCode)
  }

  suspend fun findMarketByCode(code: String): MarketDetails? {
    val allMarkets = appConfigRepository.fetchAppConfig()
    return allMarkets.firstOrNull() { mkt -> mkt.market.value == code }
  }

  suspend fun getSelectedMarketOrThrow(): MarketDetails {
    // Unlike the other lookups, this goes through the local repository, whose markets come only
    // from memory or the database.
    return selectedMarketLocalRepository.getSelectedMarket()!!
  }

  /** Forgets the selected market, so the next start has none. */
  suspend fun clear() = selectedMarketLocalRepository.selectedMarketCodeRepository.clear()
}
