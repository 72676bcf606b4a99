package market2

import app.coroutine.BaseViewModel
import app.coroutine.IntentHandler
import app.market.selection.UpdateMarketSearchHistoryUseCase
import app.navigation.launch
import market.CellCountryData
import market.MarketCellsLoader
import app.country.CountryListState
import appsflyer.MultiLambda
import kotlinx.coroutines.flow.MutableStateFlow
import mvi.AdditionalPriceDataViewEntity

/**
 * Handles load and select intents; each runs in launch with its own error handler code.
 */
class MarketSelectionViewModel(
    private val saveSelectedMarketUseCase: UpdateMarketSearchHistoryUseCase,
    private val getCountryListUseCase: MarketCellsLoader,
): BaseViewModel(), IntentHandler<AdditionalPriceDataViewEntity> {
    /**
     * Starts from a default CountryListState until LoadCountries finishes.
     */
    val state: MutableStateFlow<CountryListState> = MutableStateFlow(CountryListState())

    override fun onIntent(intent: AdditionalPriceDataViewEntity) {
        when (intent) {
            // Replaces the whole list with freshly loaded cells.
            LoadCountries -> launch(
                block = {
                    val items = getCountryListUseCase.loadCells()
                    state.value = CountryListState(items)
                },
                onError = MultiLambda(12),
            )
            is SaveItem -> {
                val item = intent.item
                val onSuccess = intent.onSuccess
                launch(
                    block = {
                        val currentItems = state.value.items
                        val updatedItems = currentItems.map {
                            // Exactly the cells whose market matches the chosen one become
                            // selected, so the earlier selection is cleared.
                            CellCountryData(
                                marketDetails = it.marketDetails,
                                isSelected = it.marketDetails.market == item.marketDetails.market,
                                isLastElement = it.isLastElement,
                            )
                        }
                        state.value = CountryListState(updatedItems)
                        saveSelectedMarketUseCase.handleMarketChange(item.marketDetails)
                        onSuccess()
                    },
                    onError = MultiLambda(11),
                )
            }
        }
    }
}
