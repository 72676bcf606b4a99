/*
 * Handling a tapped recent search removes that item from the repository.
 */
package app.cms.ui

import search.SearchItem

suspend fun SearchViewModel.recentlySearchedClickCoroutine(recentlySearched: SearchItem) {
    recentlySearchedRepository.remove(recentlySearched)
}
