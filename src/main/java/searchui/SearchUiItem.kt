package searchui

import category.CategoryId
import product.search.ProductSearchResponse

/**
 * One tab of the CMS search screen: a category, with the autocomplete results of its last search,
 * whether a search is running and whether the last one failed.
 */
data class SearchUiItem(
    val categoryId: CategoryId,
    val title: String,
    val results: ProductSearchResponse? = null,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
) {
    /** No results, no search running, no error: the tab as a blank query leaves it. */
    fun cleared(): SearchUiItem = copy(results = null, isLoading = false, hasError = false)

    /** A search is running; the results shown so far stay until it ends. */
    fun loading(): SearchUiItem = copy(isLoading = true, hasError = false)

    fun withResults(results: ProductSearchResponse): SearchUiItem =
        copy(results = results, isLoading = false, hasError = false)

    /** The search failed: the results are dropped, so the tab offers a retry. */
    fun withError(): SearchUiItem = copy(results = null, isLoading = false, hasError = true)
}
