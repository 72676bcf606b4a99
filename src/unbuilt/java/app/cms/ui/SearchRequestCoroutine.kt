/*
 * Opens a result with the current query as label, and a deeplink built from that query as query
 * and phrase plus the selected category.
 */
package app.cms.ui

suspend fun SearchViewModel.searchRequestCoroutine() {
    openSearchResult(
        label = searchQuery(),
        link =
            deeplinkMapper.toDeeplink(
                SearchDeeplinkParams(
                    query = searchQuery(),
                    category = selectedCategory(),
                    phrase = searchQuery(),
                ),
            ),
    )
}
