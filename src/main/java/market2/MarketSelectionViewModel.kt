/*
 * Holds the country list for market selection and handles two intents: loading the list and saving
 * a chosen entry. Both run through launchCatching with an onError lambda that logs the failure to
 * LogDispatcher. Saving first rewrites the selection flags in the current state, then persists the
 * market through the search-history use case, and calls the caller's callback only if that step
 * does not throw. LoadCountries must fill the state before a save has any cells to mark.
 */
package market2

import app.coroutine.BaseViewModel
import app.coroutine.IntentHandler
import app.market.selection.UpdateMarketSearchHistoryUseCase
import market.CellCountryData
import market.MarketCellsLoader
import app.country.CountryListState
import app.logging.LogCategory
import app.logging.LogDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import mvi.AdditionalPriceDataViewEntity

class MarketSelectionViewModel(
    private val saveSelectedMarketUseCase: UpdateMarketSearchHistoryUseCase,
    private val getCountryListUseCase: MarketCellsLoader,
): BaseViewModel(), IntentHandler<AdditionalPriceDataViewEntity> {
    val state: MutableStateFlow<CountryListState> = MutableStateFlow(CountryListState())

    override fun onIntent(intent: AdditionalPriceDataViewEntity) {
        when (intent) {
            // Replaces the whole state with the freshly loaded cells.
            LoadCountries -> launchCatching(
                block = {
                    val items = getCountryListUseCase.loadCells()
                    state.value = CountryListState(items)
                },
                onError = { LogDispatcher.logError("Cannot load country list", it, LogCategory.ALL) },
            )
            is SaveItem -> {
                val item = intent.item
                val onSuccess = intent.onSuccess
                launchCatching(
                    block = {
                        val currentItems = state.value.items
                        val updatedItems = currentItems.map {
                            // Each cell whose market equals the chosen one is marked selected and
                            // all others are cleared; with markets A, B and C and B chosen, only B
                            // ends up with isSelected = true.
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
                    onError = { LogDispatcher.logError("Cannot save default market", it, LogCategory.ALL) },
                )
            }
        }
    }
}
