/*
 * Builds the rows for the market list. The selected market comes first, followed by the other
 * configured markets, and each row is marked as selected or last.
 */
package market

import app.markets.AppConfigRepository
import app.markets.SelectedMarketRepository
import app.progress.MarketDetails

class MarketCellsLoader internal constructor(
    private val appConfigRepository: AppConfigRepository,
    private val selectedMarketRepository: SelectedMarketRepository,
) {
    suspend fun loadCells(): List<CellCountryData> {
        val selectedMarketDetails = selectedMarketRepository.getSelectedMarketOrNull()
        // The selected market goes first, followed by every other configured market.
        val countryData = buildList<MarketDetails> {
            if (selectedMarketDetails != null) {
                add(selectedMarketDetails)
            }
            // This filter stops the selected market from appearing twice. With no selection, only
            // entries whose market is null are dropped.
            addAll(appConfigRepository.fetchAppConfig().filterNot { it.market == selectedMarketDetails?.market })
        }
        // With three markets, index 2 gets isLastElement. An empty list yields no rows, and only
        // the leading selected row has isSelected set.
        return countryData.mapIndexed { index, marketDetails ->
            CellCountryData(
                marketDetails = marketDetails,
                isSelected = marketDetails.market == selectedMarketDetails?.market,
                isLastElement = index == countryData.lastIndex
            )
        }
    }
}
