/*
 * Holds search screen state in private state flows: the query, a result built from three lists, a
 * searching flag, favorite ids, filter groups and sort options. On creation it launches several
 * coroutines on viewModelScope, then reads arguments from savedStateHandle and, if their b value
 * is a non-empty string, both saves that query and searches with it. Each public method launches
 * its work on viewModelScope, so callers return at once.
 */
package pl.jaltavik.categories.presentation.search

import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.QW2
import com.ixlera.sdk.ST0
import com.ixlera.sdk.bV0
import com.ixlera.sdk.bw2
import com.ixlera.sdk.dr1
import com.ixlera.sdk.dw2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.hw2
import com.ixlera.sdk.o01
import com.ixlera.sdk.qs2
import com.ixlera.sdk.tf0
import com.ixlera.sdk.uf0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class SearchViewModel(
    savedStateHandle: SavedStateHandle?,
    private val searchUseCase: hw2,
    private val saveSearchedQueryUseCase: qs2,
    private val getRecentlySearchedQueriesUseCase: bV0,
    private val deleteSearchedQueryUseCase: uf0,
    private val deleteRecentlySearchedQueriesUseCase: tf0,
    private val loadRemoteFavoritesUseCase: dr1,
    private val getLocalFavoritesIdsUseCase: ST0,
    private val toggleFavoritesUseCase: QW2,
) :
    ViewModel() {

    private val queryState = MutableStateFlow("")

    /**
     * The result starts as three empty lists, so clearRecentlySearched does nothing until a result
     * with a non-empty a_3 arrives.
     */
    private val searchResultState = MutableStateFlow(
        dw2(emptyList(), emptyList(), emptyList())
    )

    private val isSearchingState = MutableStateFlow(false)
    private val favoritesState = MutableStateFlow(emptyList<String>())
    private val filterState = MutableStateFlow(emptyList<FilterGroup>())
    private val sortState = MutableStateFlow(emptyList<SortOption>())

    init {
        viewModelScope.launch { observeLocalFavoriteIds() }
        loadInitialData()
        viewModelScope.launch { observeQueryChanges() }
        // A null savedStateHandle makes the chain yield null, so no query is saved or searched.
        savedStateHandle?.let { o01.v(it) as bw2? }?.b.let { query ->
            if (query.isNullOrEmpty()) {
                // Do nothing
            } else {
                // Saving and searching run as separate coroutines, so which one finishes first is
                // not fixed here.
                viewModelScope.launch { saveSearchedQuery(query) }
                // This searches with the saved query.
                search(query)
            }
        }
    }

    fun loadInitialData() {
        viewModelScope.launch { fetchInitialData() }
    }

    fun search(query: String) {
        viewModelScope.launch { runSearch(query) }
    }

    fun clearRecentlySearched() {
        // Deletion is skipped while a_3 is empty.
        if (searchResultState.value.a_3.isNotEmpty()) {
            viewModelScope.launch { deleteAllRecentQueries() }
        }
    }
}
