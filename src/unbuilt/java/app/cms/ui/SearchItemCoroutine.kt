/*
 * Opens a search result using the tapped item's label and deep link.
 */
package app.cms.ui

import product.search.ProductSearchSectionItem

suspend fun SearchViewModel.searchItemCoroutine(
    item: ProductSearchSectionItem,
) {
    openSearchResult(
        label = item.label,
        link = item.deepLink,
    )
}
