/*
 * Reports whether the selected market has the in-store availability finder enabled; with no
 * selected market it gives false.
 */
package product

import app.markets.SelectedMarketRepository
import app.progress.MarketServiceType

class StockAvailabilityChecker(
    private val selectedMarketRepository: SelectedMarketRepository,
) {
    suspend fun isInStoreAvailable(): Boolean {
        return selectedMarketRepository.getSelectedMarketOrNull()
            ?.isServiceEnabled(MarketServiceType.IN_STORE_AVAILABILITY_FINDER)
            ?: false
    }
}
