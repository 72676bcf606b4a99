/*
 * Reloads the product listing from page 0. It resets tracking and error state, times the fetch
 * with the listing trace, refreshes the currency and then applies the result.
 */
package app.listing2

import app.data.repository.ShownAnimationsLoader
import currency.Currency2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun refreshProductListing(viewModel: ProductListingViewModel) {
    val performance = viewModel.performanceService
    // Emptied so items are tracked again from scratch after the reload.
    viewModel.rowTracker.trackedItems.clear()
    // Only a loaded wasShown of true skips clearing. A null result or a false wasShown clears the
    // animations.
    val shouldClearAnimations =
        withContext(
            viewModel.animationsRepository.dispatcher,
            ShownAnimationsLoader(viewModel.animationsRepository),
        )?.wasShown != true
    if (shouldClearAnimations) {
        viewModel.refreshAnimations()
    }
    // The old message and error are dropped before loading starts, so they do not show during the
    // reload.
    viewModel.uiState.update {
        it.copy(message = null, error = null, isLoading = true, clearAnimations = shouldClearAnimations)
    }
    performance.startTrace(ListingTraces.LISTING_TRACE)
    val data = viewModel.fetchPage(0)
    performance.stopTrace(ListingTraces.LISTING_TRACE)
    // The currency is read from the market after the fetch and before the result is applied.
    viewModel.currency = Currency2(marketCode = viewModel.getMarketCodeUseCase.repository.getMarket().currency)
    viewModel.applyListingResult(data, false)
}
