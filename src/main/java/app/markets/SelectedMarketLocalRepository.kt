package app.markets

import app.data.repository.DefaultMarketCodePreference
import app.progress.MarketDetails
import kotlin.coroutines.cancellation.CancellationException

class SelectedMarketLocalRepository(

  // Stored code of the current selected market
  val selectedMarketCodeRepository: DefaultMarketCodePreference,

  //  Used to obtain all the markets
  private val appConfigLocalRepository: MarketsRepository
) {

  suspend fun getSelectedMarket(): MarketDetails? {
    // If the user hasn't selected an explicit market then return null.
    val selectedMarketCode = selectedMarketCodeRepository.read() as String? ?: return null
    return findMarketByCode(selectedMarketCode)
  }

  suspend fun findMarketByCode(code: String): MarketDetails? {
    // Goes through loadMarkets, so only local storage is consulted; a null or empty list yields
    // null.
    return appConfigLocalRepository.loadMarkets()?.firstOrNull() { mkt -> mkt.market.value == code }
  }

  suspend fun getSelectedMarketOrNull(): MarketDetails? {
    // Any failure, including a storage failure, is reported as no selected market.
    return try {getSelectedMarket()}
    catch(e: Throwable) { if (e is CancellationException) throw e; null }
  }
}
