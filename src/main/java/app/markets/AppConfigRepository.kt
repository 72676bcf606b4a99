/*
 * Loads the market list from local storage. If that read fails with anything other than a
 * StorageException, it fetches the app config from the network instead.
 */
package app.markets

import app.logging.LogDispatcher
import app.network.AppConfigNetwork
import app.progress.MarketDetails
import app.storage.StorageException

class AppConfigRepository(
  private val appConfigNetwork: AppConfigNetwork,
  private val appConfigLocalRepository: MarketsRepository
) {

  suspend fun fetchAppConfig(): List<MarketDetails> {
    val markets = try {
      appConfigLocalRepository.getMarkets()
    }
    catch (exception: Throwable) {
      // A StorageException is rethrown; any other failure falls back to the network.
      if (exception is StorageException) throw exception

      LogDispatcher.log(6, "Failed to load markets from local storage. Loading from network.", null)
      val appConfig = appConfigNetwork.fetchAppConfig()
      // Saving before returning lets later calls find these markets locally. A failure while
      // saving propagates to the caller.
      appConfigLocalRepository.saveMarkets(appConfig.markets)
      appConfig.markets
    }

    return markets

  }
}
