package app.cms.ui

/**
 * This clears the given category in the recent search repository.
 */
suspend fun SearchViewModel.searchHistoryItemCoroutine(searchHistoryItem: SearchCategory) {
    recentSearchRepository.clearCategory(searchHistoryItem)
}
