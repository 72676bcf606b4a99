/*
 * Holds the filters screen state and reloads the product listing whenever the filter selection
 * changes. The init block reads the market currency and builds the first FiltersUiState from the
 * screen arguments. updateFilters and updateDradaVan rebuild the items at once, then start a new
 * load. A successful load passes through applyProductListing, which replaces every cached list and
 * the selection snapshot. handleError rolls back to that snapshot.
 */
package app.filters2

import app.actions3.sendFiltersEvent
import app.addressform.CallbackHandler
import app.coroutine.BaseViewModel
import app.filter.AggregatedAppliedFilter
import app.filter.AppliedFilter
import app.filter.RangeAppliedFilter
import app.filters3.FilterListBuilder
import app.filters4.FilterSelectionState
import app.filters4.FiltersUiState
import app.filters4.SortOrderSelection
import app.listing3.ListingFilterState
import app.logging.LogDispatcher
import app.market.selection.SelectedMarketRepositoryHolder
import app.navigation5.ProductNavigator
import app.pickup.support.FiltersInitializer
import app.productlisting2.ProductListingUseCase
import app.search.filter.AggregatedSearchFilterViewEntity
import app.search.filter.SearchFilterViewEntity
import app.search3.SortOrderType
import app.ui.apperror.toSnackbarEntityDefault
import app.ui.snackbar.SnackbarState
import app.ui.util.toErrorResult
import com.valvotra.modivoapp.feature.productlisting.common.FiltersScreenArgs
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.eobuwieapp.R

class FiltersViewModel(
    val args: FiltersScreenArgs,
    val moduleNavigator: ProductNavigator,
    val getProductListingUseCase: ProductListingUseCase,
    val getSelectedMarketUseCase: SelectedMarketRepositoryHolder,
) : BaseViewModel() {

    /**
     * Only the init coroutine sets this, and every filter rebuild reads it. Calling updateFilters
     * or buildFiltersState before that load has set it throws, because the lateinit is still
     * uninitialized.
     */
    lateinit var currency: String

    /**
     * Created on first access. The init coroutine, getUiState and every rebuild all share this one
     * flow.
     */
    private val uiState: Lazy<MutableStateFlow<FiltersUiState>> = lazy(FiltersInitializer(12))
    /**
     * Passed as the first argument of every listing load. Each result replaces it with its
     * appliedFilters, apart from the user's own selections.
     */
    internal var categories: List<AppliedFilter> = args.appliedFilters
    /**
     * The last confirmed selection, together with initialSortOrder. handleError copies both back,
     * and only applyProductListing moves them forward.
     */
    private var initialFilters: List<AppliedFilter> = args.userAppliedFilters
    internal var currentFilters: List<AppliedFilter> = args.userAppliedFilters
    internal var currentSortOrder: SortOrderType = args.currentSortOrderType
    private var initialSortOrder: SortOrderType = args.currentSortOrderType
    private var mainCategories: List<SearchFilterViewEntity> = args.filters
    /**
     * The sort orders on offer, taken from args or from the latest result. Every
     * SortOrderSelection is built from this list.
     */
    private var colorOptions: List<SortOrderType> = args.sortOrders
    private var productListingResult: ListingFilterState? = null
    internal var searchJob: Job? = null

    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val filtersState: MutableStateFlow<FilterSelectionState> =
        MutableStateFlow(FilterSelectionState.none)
    val errorState: MutableStateFlow<SnackbarState?> = MutableStateFlow(null)

    init {
        launchWithLoading({
            currency = getSelectedMarketUseCase.selectedMarketRepository.getMarketDetails().currency

            val filterItems = FilterListBuilder.buildFilters(
                filters = args.filters,
                userAppliedFilters = args.userAppliedFilters,
                currency = currency
            )
            // An empty sortOrders list gives a null sortOrderSelection. The item count and the
            // any-selected flag come from args until the first load replaces them.
            uiState.value.value = FiltersUiState(
                sortOrderSelection = args.sortOrders.takeIf { it.isNotEmpty() }?.let {
                    SortOrderSelection(it, args.currentSortOrderType)
                },
                items = filterItems,
                selectedItemCount = args.itemsCount,
                isAnySelected = args.isFiltersSelected
            )
        }, CallbackHandler(this, 18), isLoading)
    }

    fun getUiState(): MutableStateFlow<FiltersUiState> {
        return uiState.value
    }

    /**
     * Undoes the change made by updateFilters or setSortOrder. Filters and sort order go back to
     * the last applied snapshot, the items are rebuilt, and a snackbar with the change-filter
     * error label is published.
     */
    fun handleError(error: Throwable) {
        currentFilters = initialFilters
        currentSortOrder = initialSortOrder
        uiState.value.value = buildFiltersState()
        errorState.value = error.toErrorResult(
            Label.fromResource(R.string.filters_screen_snackbar_error_change_filter)
        ).toSnackbarEntityDefault()
    }

    /**
     * The initial and current values are both set from the result, so a later failure rolls back
     * to this result and not to the screen arguments. The count and the any-selected flag come
     * from the result.
     */
    fun applyProductListing(result: ListingFilterState) {
        productListingResult = result
        mainCategories = result.filters
        colorOptions = result.sortOrders
        categories = result.appliedFilters
        initialFilters = result.userAppliedFilters
        currentFilters = result.userAppliedFilters
        initialSortOrder = result.currentSortOrderType
        currentSortOrder = result.currentSortOrderType
        uiState.value.value = buildFiltersState().copy(
            selectedItemCount = result.itemsCount,
            isAnySelected = result.isFiltersSelected
        )
    }

    fun sendAnalyticsFilterInfo() {
        // runCatching swallows any analytics failure. It therefore cannot fail the load coroutine
        // that calls this after applying a result; it only writes a log entry.
        kotlin.runCatching { args.filterInfo.sendFiltersEvent(currentSortOrder, categories, currentFilters) }
            .onFailure { LogDispatcher.e(6, "Failed to send filter info to analytics.", null) }
    }

    /**
     * Records the selection and clears any old error, shows the rebuilt items at once with
     * aggregated selections kept, and only then loads. The load uses the sort order shown in the
     * UI state, or SortOrderType.DEFAULT when no sort selection exists.
     */
    fun updateFilters(filters: List<AppliedFilter>, selectionState: FilterSelectionState) {
        filtersState.value = selectionState
        currentFilters = filters
        errorState.value = null

        uiState.value.value.apply {
            val filtersItems = FilterListBuilder.buildFilters(
                filters = mainCategories,
                userAppliedFilters = currentFilters,
                currency = currency
            )
            val mergedFilters = mergeWithSelected(filtersItems, items)
            uiState.value.value = copy(items = mergedFilters)
        }

        // The job is kept in searchJob; each call cancels the previous load before starting a
        // new one.
        searchJob?.cancel()
        searchJob = launchWithLoading({
            val result = getProductListingUseCase.loadProductListing(
                categories,
                filters,
                getUiState().value.sortOrderSelection?.sortOrderType ?: SortOrderType.DEFAULT,
                args.inputTitle
            )
            applyProductListing(result)
            sendAnalyticsFilterInfo()
        }, CallbackHandler(this, 19), isLoading)
    }

    // Carries the selection of aggregated filters over from the currently shown items.
    private fun mergeWithSelected(
        filtersItems: ArrayList<SearchFilterViewEntity>,
        currentItems: List<SearchFilterViewEntity>
    ): ArrayList<SearchFilterViewEntity> {
        var currentAggregatedItems = currentItems.filterIsInstance<AggregatedSearchFilterViewEntity>()
        // The output keeps the size and order of filtersItems. An aggregated item takes
        // selectedComplexities from the first shown item with an equal filter.value, so a rebuilt
        // item x inherits what was selected for x. Unmatched and non-aggregated items pass through
        // unchanged.
        return filtersItems.mapTo(ArrayList(filtersItems.size)) { item ->
            if (item is AggregatedSearchFilterViewEntity) {
                val it = currentAggregatedItems.find {
                    it.filter.value == item.filter.value
                }
                it?.let {
                    item.copy(selectedComplexities = it.selectedComplexities)
                } ?: item
            } else {
                item
            }
        }
    }

    /**
     * Changes only the selected sort order and the shown selection, with no load. The next
     * updateFilters reads this choice back from the UI state.
     */
    fun setSortOrder(sortOrderType: SortOrderType) {
        currentSortOrder = sortOrderType
        uiState.value.value = uiState.value.value.copy(
            sortOrderSelection = SortOrderSelection(colorOptions, currentSortOrder)
        )
    }

    /**
     * The sort selection and the items are rebuilt from the cached lists and currentFilters.
     * Aggregated selections are carried over from the items shown now, and all other fields of the
     * current state are kept.
     */
    fun buildFiltersState(): FiltersUiState {
        val selectedItems = uiState.value.value.items
        return uiState.value.value.run {
            copy(
                sortOrderSelection = SortOrderSelection(colorOptions, currentSortOrder),
                items = mergeWithSelected(
                    FilterListBuilder.buildFilters(
                        filters = mainCategories,
                        userAppliedFilters = currentFilters,
                        currency = currency
                    ), selectedItems
                )
            )
        }
    }

    /**
     * Works on a copy of currentFilters. It removes any aggregated or range filter with the same
     * filter.value, then appends the new filter only if it has items, so an empty filter clears
     * that filter. For example, [size 40, price range] plus size 41, 42 gives [price range, size
     * 41, 42].
     */
    fun updateDradaVan(appliedFilter: AggregatedAppliedFilter) {
        currentFilters.toMutableList().apply {
            removeIf { f ->
                val filterId = when (f) {
                    is AggregatedAppliedFilter -> f.filter.value
                    is RangeAppliedFilter -> f.filter.value
                    else -> null
                }
                filterId == appliedFilter.filter.value
            }
            if (appliedFilter.items.isNotEmpty()) {
                add(appliedFilter)
            }
        }.also {
            updateFilters(it, FilterSelectionState.none)
        }
    }

}
