/*
 * Re-applies the currently stored market to the AppConfigurator and does nothing when the
 * repository holds none.
 */
package app.market.selection

import app.locale2.AppConfigurator
import app.markets.SelectedMarketRepository

class RefreshSelectedMarketUseCase(val selectedMarketRepository: SelectedMarketRepository, val handleSelectedMarketChangeUseCase: AppConfigurator) {
    suspend fun updateSelectedMarket() {
        val selectedMarket = selectedMarketRepository.getSelectedMarketOrNull()
        // A null market leaves the configurator untouched, so there is never a call with nothing
        // to apply.
        if (selectedMarket == null) {
            return
        } else {
            handleSelectedMarketChangeUseCase.apply(selectedMarket)
            return
        }
    }
}
