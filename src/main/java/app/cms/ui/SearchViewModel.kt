/*
 * Drives a tabbed search screen. uiState holds the query field, the per-category tabs and the
 * selected tab, and stateFlow publishes that state merged with the stored recent searches.
 * onIntent turns each intent into navigation, a recent-search save, a tab reload or a per-tab
 * autocomplete search. Searches are keyed by tab index: searchJobs keeps each tab's job so it can
 * be cancelled, and pendingQueries keeps the query whose results the tab shows, so a tab change
 * only searches again when the field differs. Every change copies uiState, and replaceItem swaps a
 * single tab.
 */
package app.cms.ui

import analytics.tracking.AnalyticsTracker
import analytics.event.GenericSearchAutocompleteEvent
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.address.Deeplink
import app.address.DeeplinkBuilder
import app.coroutine.BaseViewModel
import app.data.repository.RecentlySearchedRepository
import app.di.modules.CmsViewModelsProvider
import app.markets.DefaultClientCategoryRepository
import app.di14.BrandsModuleNavigator
import cancellation.CancelSearch
import category.CategoryId
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.ProductListingArgs
import com.valvotra.modivoapp.feature.search.common.SearchScreenArgs
import com.valvotra.modivoapp.feature.search.searchMenu.SearchMenuScreenNavResult
import feature.search.ProductSearchUseCase
import feature.search.SearchNetworkHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import search.SearchedDeeplink
import search.SearchedQuery
import searchui.SearchUiItem
import searchui.SearchUiState

class SearchViewModel(
    internal val args: SearchScreenArgs,
    private val cmsViewModelsProvider: CmsViewModelsProvider,
    private val moduleNavigator: BrandsModuleNavigator,
    private val getSearchUseCase: SearchNetworkHolder,
    private val getSearchAutocompleteUseCase: ProductSearchUseCase,
    internal val recentlySearchedRepository: RecentlySearchedRepository,
    private val defaultClientCategoryRepository: DefaultClientCategoryRepository,
    private val deeplinkFactory: DeeplinkBuilder,
) : BaseViewModel() {
    /**
     * Last search job launched for each tab index. A newer search for the same tab cancels it if
     * it is still active.
     */
    private val searchJobs = mutableMapOf<Int, Job>()
    private val cmsViewModels by lazy { cmsViewModelsProvider.create(args) }
    internal val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * For each tab index, the query whose results the tab holds. A missing entry counts as "", so
     * a tab with no entry is searched whenever the field is non-empty.
     */
    private val pendingQueries = mutableMapOf<Int, String>()
    private val uiState: MutableStateFlow<SearchUiState> = MutableStateFlow(
        run {
            // The caret is put at the end of the initial query, so "shoes" gives TextRange(5, 5).
            val q = args.queryOrEmpty
            val length = q.length
            SearchUiState(
                items = emptyList(),
                query = TextFieldValue(q, TextRange(length, length)),
            )
        },
    )

    private val eventBuffer = ProductDataSource()

    /**
     * combine emits only once both sources have emitted, and until then the seed uiState.value is
     * shown. Eager sharing keeps the merge running for the view model's whole life.
     */
    val stateFlow: StateFlow<SearchUiState> = combine(
        uiState,
        recentlySearchedRepository.scope,
    ) { state, recentlySearched -> state.withRecentlySearched(recentlySearched) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            uiState.value,
        )

    fun onIntent(intent: SearchIntent) {
        when (intent) {
            ResetSearch -> reset()
            ClearSearch -> reset()
            OpenSearchMenu -> {
                // Leaves the search screen and passes back the selected tab's category, which is
                // null when no tab is selected.
                moduleNavigator.popWithResult(
                    NavigationResult(
                        SearchMenuScreenNavResult(selectedCategoryId()),
                    ),
                )
            }

            // Only the text is cleared. The tabs keep their results, and no search runs until a
            // tab change or a reload.
            ClearQuery -> uiState.value = uiState.value.copy(query = TextFieldValue(""))
            is OnRecentlySearchedClick -> when (val item = intent.recentlySearched) {
                is SearchedQuery -> {
                    AnalyticsTracker.track(GenericSearchAutocompleteEvent(item.query))

                    moduleNavigator.appNavigator.openProductListing(
                        ProductListingArgs.QueryArgs(
                            query = item.query,
                            categoryId = item.categoryId,
                        ),
                    )
                }

                is SearchedDeeplink -> {
                    AnalyticsTracker.track(GenericSearchAutocompleteEvent(item.label))

                    moduleNavigator.appNavigator.openDeeplink(item.deeplink)
                }
            }

            SubmitQuery -> {
                // A blank query neither saves nor navigates. The save runs in a coroutine, so
                // navigation does not wait for it.
                if (currentQuery().isNotBlank()) {
                    viewModelScope.launch {
                        val query = currentQuery()
                        saveRecentlySearched(query, deeplinkFactory.forQuery(query, selectedCategoryId()))
                    }
                    moduleNavigator.appNavigator.openProductListing(
                        ProductListingArgs.QueryArgs(
                            query = currentQuery(),
                            categoryId = selectedCategoryId(),
                        ),
                    )
                }
            }

            is OnSearchResultItemClicked -> {
                // The same plain label is tracked, saved as the recent search and paired with the
                // clicked item's deeplink.
                AnalyticsTracker.track(GenericSearchAutocompleteEvent(intent.item.plainLabel))

                viewModelScope.launch {
                    saveRecentlySearched(intent.item.plainLabel, intent.item.deepLink)
                }
                moduleNavigator.appNavigator.openDeeplink(intent.item.deepLink)
            }
            is OnSearchValueChanged -> uiState.value = uiState.value.copy(query = intent.searchValue)
            // Unlike SubmitQuery there is no blank check, so an empty query is still saved (when a
            // tab is selected) and opened as a listing.
            SearchCurrentQuery -> {
                viewModelScope.launch {
                    val query = currentQuery()
                    saveRecentlySearched(query, deeplinkFactory.forQuery(query, selectedCategoryId()))
                }

                moduleNavigator.appNavigator.openProductListing(
                    ProductListingArgs.QueryArgs(
                        query = currentQuery(),
                        categoryId = selectedCategoryId(),
                    ),
                )
            }

            is OnTabChanged -> {
                // The new selection is stored first, because the check below reads selectedIndex
                // from the updated state.
                uiState.value = uiState.value.copy(selectedItem = intent.item)

                if (pendingQueries.getOrDefault(
                        uiState.value.selectedIndex ?: return,
                        "",
                    ) != uiState.value.query.text
                ) {
                    applyQuery(uiState.value.query.text)
                }
            }

            is ReloadSearch -> {
                val item = intent.item
                // The tab is looked up by category in the current items. Its stored state is used,
                // not the intent's copy, and an index of -1 becomes null so an unknown category
                // does nothing.
                val index = uiState.value.items.indexOfFirst {
                    it.categoryId == item.categoryId
                }.takeIf {
                    it >= 0
                }
                if (index != null) {
                    startSearch(
                        i = index,
                        item = uiState.value.items[index],
                        query = currentQuery(),
                    )
                }
            }
            is RemoveRecentlySearched -> {
                // Failures are swallowed by the empty onError, so the screen shows no error.
                launchRequest(
                    block = { recentlySearchedClickCoroutine(intent.recentlySearched) },
                    onError = {},
                )
            }
            is RemoveRecentlySearchedByCategory -> {
                launchRequest(
                    block = { searchHistoryItemCoroutine(intent.categoryId) },
                    onError = {},
                )
            }
        }
    }

    /**
     * This is null when no tab is selected, which makes saveRecentlySearched skip the save.
     */
    private fun selectedCategoryId(): CategoryId? = uiState.value.selectedItem?.categoryId

    private fun currentQuery(): String = uiState.value.query.text

    private fun reset() {
        // The selection is cleared before loading, so no tab stays selected against a list that is
        // about to be replaced.
        uiState.value = uiState.value.copy(selectedItem = null)

        // The stored recent searches are read first (stateFlow shows none until they are), then
        // the tabs are reloaded from getSearchUseCase; on failure the tab list becomes empty rather
        // than keeping stale items.
        launchWithLoading(
            { recentlySearchedRepository.load(); uiState.value = uiState.value.copy(items = getSearchUseCase()) },
            { uiState.value = uiState.value.copy(items = emptyList()) },
            loadingState,
        )
    }

    private fun applyQuery(query: String) {
        if (!query.isBlank()) {
            // A non-blank query searches only the selected tab. If nothing is selected, or the
            // index is past the end of the items, nothing happens.
            val index = uiState.value.selectedIndex ?: return

            val oldItem = uiState.value.items.getOrNull(index) ?: return
            startSearch(index, oldItem, query)
        } else {
            // A blank query stops all running searches, clearing their tabs (a stopped search ends
            // no loading of its own) and those of failed ones (no pendingQueries entry: their retry
            // would stay under a blank field), and clears the selected tab
            searchJobs.filter { (i, job) -> job.isActive || uiState.value.items.getOrNull(i)?.hasError == true }.forEach { (i, job) ->
                job.cancel(CancelSearch())
                uiState.value.items.getOrNull(i)?.let { replaceItem(i, it.cleared()) }
            }
            // The selected tab is cleared even if no job of its own was running.
            val index = uiState.value.selectedIndex ?: return

            val oldItem = uiState.value.items.getOrNull(index) ?: return
            replaceItem(index, oldItem.cleared())
            // Recording "" overwrites any earlier query, so switching back with a non-empty field
            // searches again.
            pendingQueries[index] = query
        }
    }

    private fun startSearch(i: Int, item: SearchUiItem, query: String) {
        // Only the previous job for this tab index is cancelled. Other tabs keep searching in
        // parallel.
        searchJobs[i]?.takeIf { it.isActive }?.cancel(CancelSearch())

        // The loading and result states are built from the item passed in. Any change made to that
        // tab while the search runs is overwritten when results arrive.
        replaceItem(i, item.loading())
        // The tab no longer holds its last query's results; pendingQueries is set only after results
        // arrive, so a failed or cancelled search leaves the tab eligible for a retry on the next tab change.
        pendingQueries.remove(i)
        val job = launchRequest(
            block = {
                replaceItem(i, item.withResults(getSearchAutocompleteUseCase.searchProducts(item.categoryId, query)))
                pendingQueries[i] = query
            },
            onError = { replaceItem(i, item.withError()) },
        )
        // The job is kept so the next startSearch for this tab, or a blank applyQuery, can cancel
        // it.
        searchJobs[i] = job
    }

    private fun replaceItem(i: Int, item: SearchUiItem) {
        // The whole list is rebuilt with one slot swapped. An index outside the list matches no
        // slot, so the items stay unchanged.
        uiState.value = uiState.value.let { state ->
            state.copy(items = state.items.mapIndexed { index, oldItem ->
                when (index) {
                    i -> item
                    else -> oldItem
                }
            })
        }
    }

    suspend fun saveRecentlySearched(label: String, deeplink: Deeplink) {
        // Entries are stored only under the selected tab's category. With no selection, nothing is
        // saved.
        val categoryId = selectedCategoryId() ?: return
        val item = SearchedDeeplink(categoryId, label, deeplink)
        // Insert failures are caught and dropped, so a failed save never disturbs the navigation
        // that already happened.
        runCatching {
            recentlySearchedRepository.insert(item)
        }
    }

    /** Back closes the search as a plain back does. */
    fun onClose() {
        moduleNavigator.navigateBack()
    }

    override fun onCleared() {
        // When the view model is destroyed, the scopes are cleared through the same provider that
        // built cmsViewModels.
        cmsViewModelsProvider.clearScopes()
    }
}
