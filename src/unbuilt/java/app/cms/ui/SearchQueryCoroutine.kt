/*
 * Opens a result labelled with the current query; its deeplink uses that query as both query and
 * phrase, plus the selected category.
 */
package app.cms.ui

suspend fun SearchViewModel.searchQueryCoroutine() {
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
