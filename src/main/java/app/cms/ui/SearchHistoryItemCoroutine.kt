/*
 * Asks the repository to remove recent searches for the given category.
 */
package app.cms.ui

import category.CategoryId

suspend fun SearchViewModel.searchHistoryItemCoroutine(searchHistoryItem: CategoryId) {
    recentlySearchedRepository.removeByCategory(searchHistoryItem)
}
