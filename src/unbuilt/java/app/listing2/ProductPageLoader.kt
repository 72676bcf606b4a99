/*
 * Loads one more page. It adds a loading row, fetches the page, then replaces the status rows with
 * the page's rows and paging info.
 */
package app.listing2

import collections.withLoadingRow
import collections.withoutStatusRows
import kotlinx.coroutines.flow.update

private suspend fun loadProductPage(
    viewModel: ProductListingViewModel, page: Int
) {
    viewModel.uiState.update {
        it.copy(products = it.products.withLoadingRow(), isLoadingMore = true)
    }
    val data = viewModel.fetchPage(page)
    viewModel.uiState.update {
        // Status rows, such as the loading row added above, are removed before the new rows are
        // appended.
        val updatedRows =
            it.products.withoutStatusRows().apply { addAll(viewModel.buildRows(data)) }.toList()
        // canLoadMore stays true only while the paging info names a next page.
        it.copy(
            products = updatedRows,
            pagingInfo = data.pagingInfo,
            isLoadingMore = false,
            canLoadMore = data.pagingInfo.nextPage != null,
        )
    }
}
