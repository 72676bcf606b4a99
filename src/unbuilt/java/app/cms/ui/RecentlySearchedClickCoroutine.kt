package app.cms.ui

/**
 * This only removes the entry from the repository. It does not open a search.
 */
suspend fun SearchViewModel.recentlySearchedClickCoroutine(recentlySearched: SearchItem) {
    recentSearchRepository.removeRecentlySearched(recentlySearched)
}
