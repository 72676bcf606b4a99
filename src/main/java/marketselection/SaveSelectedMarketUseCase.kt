package marketselection

import app.data.repository.DefaultMarketCodePreference
import app.progress.MarketDetails

/** Stores the market's code as the selected market. */
class SaveSelectedMarketUseCase(private val selectedMarketCode: DefaultMarketCodePreference) {
    suspend operator fun invoke(market: MarketDetails) = selectedMarketCode.write(market.market.value)
}
