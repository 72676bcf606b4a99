/*
 * Intent carrying the product search result item the user tapped.
 */
package app.cms.ui

data class OnSearchResultItemClicked(
    val item: product.search.ProductSearchSectionItem,
) : SearchIntent()
