/*
 * Reloads the product listing with one given sort order, using the view model's categories,
 * current filters and input title.
 */
package app.filters2

import app.search3.SortOrderType

class ApplySortOrderCoroutine(
    private val viewModel: FiltersViewModel,
    private val sortOrder: SortOrderType
) {
    suspend operator fun invoke() {
        val result = viewModel.getProductListingUseCase.loadProductListing(
            viewModel.categories,
            viewModel.currentFilters,
            sortOrder,
            viewModel.args.inputTitle
        )
        // The result is applied before analytics are sent, so the analytics report uses the new
        // selection.
        viewModel.applyProductListing(result)
        viewModel.sendAnalyticsFilterInfo()
    }
}
