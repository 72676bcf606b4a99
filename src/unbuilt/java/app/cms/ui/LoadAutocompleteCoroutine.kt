/*
 * Streams distinct search text through debounceInput to loadSearchAutocomplete; collectLatest
 * cancels any still-running load when newer text arrives.
 */
package app.cms.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun SearchViewModel.loadAutocompleteCoroutine() {
    searchValue
        .map { it.text }
        .distinctUntilChanged()
        .debounceInput()
        .collectLatest(this::loadSearchAutocomplete)
}
