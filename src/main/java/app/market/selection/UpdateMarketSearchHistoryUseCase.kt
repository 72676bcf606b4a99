/*
 * Switches the selected market to the given details. If a market is already stored and its code
 * differs, recent searches are cleared on the repository's own dispatcher; with none stored, the
 * history is kept. The new code is then written and the details are applied. The comparison must
 * come before the write, because it reads the old selection.
 */
package app.market.selection

import app.data.repository.RecentlySearchedClearer
import app.data.repository.RecentlySearchedRepository
import app.locale2.AppConfigurator
import app.markets.SelectedMarketRepository
import app.progress.MarketDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class UpdateMarketSearchHistoryUseCase(val selectedMarketRepository: SelectedMarketRepository, val handleSelectedMarketChangeUseCase: AppConfigurator, val recentlySearchedRepository: RecentlySearchedRepository) {
    suspend fun handleMarketChange(marketDetails: MarketDetails) {
        // Recent searches belong to the previous market, so clear them when the market code changes
        selectedMarketRepository.getSelectedMarketOrNull()?.let {
            if(it.market.value != marketDetails.market.value){
                // withContext suspends until clearing finishes, so the write below runs only
                // afterwards.
                withContext(recentlySearchedRepository.dispatcher, RecentlySearchedClearer(recentlySearchedRepository, null) as suspend CoroutineScope.() -> Any?)
            }
        }
        selectedMarketRepository.selectedMarketLocalRepository.selectedMarketCodeRepository.write(marketDetails.market.value)
        handleSelectedMarketChangeUseCase.apply(marketDetails)
    }
}
