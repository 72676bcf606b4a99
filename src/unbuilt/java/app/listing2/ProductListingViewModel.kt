/*
 * Runs a product listing screen. It loads pages of rows either from filter arguments or from a
 * deep link, turns them into row and card view state, and publishes everything through one
 * MutableStateFlow that the UI observes. UI events arrive through onIntent, which sends them to
 * reloads, paging, navigation, favourites, analytics or ad reporting. reloadListing fetches page 1
 * and replaces the rows, and loadNextPage appends the page named by pagingInfo.nextPage; both
 * share loadJob, so starting one cancels the other. After each full load, filtersArgs is rebuilt
 * from the response, so later fetches and the filters screen use the filters the server returned.
 */
package app.listing2

import androidx.lifecycle.ViewModel
import talrolin.AdViewReporter
import app.analytics.AnalyticsListingSource
import app.analytics.mapper.toAnalyticsProduct
import app.analytics.trackSearchResults
import app.currency.Currency
import app.data.model.ShownAnimations
import app.data.repository.ShownAnimationsRepository
import app.di.AddFavouriteProduct
import app.di.FavouritesComponentArgs
import app.di.FavouritesViewModel
import app.di.RemoveFavouriteProduct
import app.di.modules.CmsViewModelsProvider
import favourites.model.Favourites
import app.filter.CategoryAppliedFilter
import app.filter.QueryAppliedFilter
import app.filters.removeAppliedFilter
import app.filters.ui.toViewEntities
import app.listing.AbstractFeatureState
import app.listing.ApplyQuickFilter
import app.listing.GalleryAnimationShown
import app.listing.ListingLoaded
import app.listing.LoadNextPage
import app.listing.OnFavouriteClick
import app.listing.OnSponsoredClicked
import app.listing.OpenFilters
import app.listing.OpenProductDetailsScreen
import app.listing.ProductListingIntentHandler
import app.listing.ReloadData
import app.listing.RemoveAppliedFilter
import app.listing.RetryNextPage
import app.listing.RowDisplayed
import app.listing3.CmsProductListingRowItem
import app.listing3.DefaultProductListingRowItem
import app.market.selection.SelectedMarketRepositoryHolder
import app.media2.ImageMediaItem
import app.navigation5.ProductNavigator
import app.performance.CheckoutTrackingRepository
import app.pricing.ProductBadge
import app.pricing.ProductPromoBadge
import app.productlisting.CmsHeaderComponent
import app.productlisting.CmsProductListingRowState
import app.productlisting.DeeplinkLabel
import app.productlisting.DefaultProductListingRowState
import app.productlisting.ListingFilterState
import app.productlisting.ProductItemState
import app.productlisting.ProductItemViewEntity
import app.productlisting.ProductListingRowState
import app.productlisting.ProductListingScreenState
import app.productlisting2.ProductListingDataSource
import app.productlisting2.ProductListingUseCase
import screenstate.CurrentScreenState
import app.search3.SortOrderType
import app.ui.apperror.toScreenError
import app.ui.label.toLabel
import ui.paging.ErrorItem
import app.ui.productcard.ProductCardType
import app.ui.util.launchSafely
import app.ui.util.toPriceViewEntity
import com.valvotra.modivoapp.component.appnavigator.ProductListingArgs
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import com.valvotra.modivoapp.feature.productlisting.common.FiltersScreenArgs
import errors.AppError
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import com.valvotra.thesign.resources.PluralStringParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import pl.jaltavik.eobuwieapp.R
import java.util.Calendar

/**
 * args decides how the listing is fetched. QueryArgs start with filter arguments built below.
 * DeepLinkArgs start with none and fetch by deep link until a first result supplies filter
 * arguments.
 */
class ProductListingViewModel(
    private val args: ProductListingArgs,
    private val moduleNavigator: ProductNavigator,
    private val getProductListingUseCase: ProductListingUseCase,
    private val performanceService: CheckoutTrackingRepository,
    private val shownAnimationsRepository: ShownAnimationsRepository,
    private val reportAdClickUseCase: ProductListingDataSource,
    private val getSelectedMarketUseCase: SelectedMarketRepositoryHolder,
    private val viewedAdsBatchRepository: AdViewReporter,
    private val analyticsHandler: CurrentScreenState,
    private val cmsViewModelsProvider: CmsViewModelsProvider,
) : ViewModel() {

    /**
     * This is read whenever applied filters are turned into chip view entities, in
     * applyListingResult and RemoveAppliedFilter. The class never assigns it, so the caller must
     * set it before the first listing result is applied.
     */
    lateinit var currency: Currency

    /**
     * Holds the single load in progress, either a full reload or a next-page load. Each new load
     * cancels the previous one, so two responses never interleave their row updates.
     */
    private var loadJob: Job? = null

    /**
     * Each reload takes the next value as its generation, and only the newest reload may clear
     * isLoading. Example: reload A gets 1, reload B gets 2 and cancels A; A's completion sees 1 !=
     * 2 and leaves the spinner to B.
     */
    private var reloadGeneration = 0

    /**
     * Only its viewedRowIds set is used here. It remembers which rows RowDisplayed has already
     * reported and is cleared on ListingLoaded.
     */
    private val rowTracker = CmsHeaderComponent(3, false)

    /**
     * Starts with isLoading true and no rows because init triggers the first reload right away.
     * The toolbar shows args.title until a result carries its own title.
     */
    val uiState =
        MutableStateFlow(
            ProductListingScreenState(
                toolbarLabel = args.title,
                toolbarDescription = null,
                products = emptyList(),
                showFiltersButton = false,
                filtersButtonCount = null,
                pagingInfo = null,
                quickFilters = emptyList(),
                userAppliedFilters = emptyList(),
                noResultsInfo = Label.fromRes(R.string.product_listing_screen_no_results_description_general),
                topBarCmsPage = null,
                emptyListingCmsPage = null,
                nextPageError = null,
                error = null,
                isLoading = true,
                isLoadingMore = false,
                hasMoreRowsToLoad = false,
                animateFirstItemGallery = false,
            )
        )

    /**
     * QueryArgs start with the query as an applied filter, plus a category filter when a category
     * is given, DEFAULT sort and a product count of 0. DeepLinkArgs start with null, so
     * OpenFilters and RemoveAppliedFilter do nothing until applyListingResult fills this in.
     */
    private var filtersArgs: FiltersScreenArgs? = when (args) {
        is ProductListingArgs.DeepLinkArgs -> null
        is ProductListingArgs.QueryArgs -> FiltersScreenArgs(
            emptyList(),
            listOfNotNull(
                QueryAppliedFilter(args.query),
                args.category?.let { CategoryAppliedFilter(listOf(it)) }
            ),
            emptyList(),
            emptyList(),
            SortOrderType.DEFAULT,
            0,
            false,
            null,
            args.inputTitle
        )
    }

    /**
     * Resolved from the global Koin context, with both error callbacks routed to
     * handleGenericAppError. This view model owns the instance and clears it in onCleared.
     */
    private val favoritesViewModel: FavouritesViewModel = GlobalContext.get().get {
        parametersOf(
            FavouritesComponentArgs(::handleGenericAppError, ::handleGenericAppError)
        )
    }

    val listingCallbacks = ProductListingCallbacks(this)

    init {
        // Whenever the set of favourite ids changes, only default rows are rewritten, with each
        // item's isFavourite recomputed from the new set. CMS rows pass through unchanged.
        favoritesViewModel.observeFavourites { favouriteProductIds ->
            uiState.update { state ->
                state.copy(
                    products = state.products.map { row ->
                        if (row is DefaultProductListingRowState) {
                            // copy keeps the row's id and cmsHeaderData, so the RowDisplayed
                            // deduplication and search metadata survive a favourites update.
                            row.copy(
                                items = row.items.map { item ->
                                    item.copy(
                                        viewEntity = item.viewEntity.copy(
                                            isFavourite = favouriteProductIds.contains(item.productItem.id)
                                        )
                                    )
                                }
                            )
                        } else {
                            row
                        }
                    }
                )
            }
        }

        // Registering the favourites observer before this call means rows from the first load
        // already receive later favourite changes.
        reloadListing()
    }

    /**
     * The error is stored as a screen error in uiState. It stays there until the
     * ProductListingIntentHandler intent or the next reload clears it.
     */
    private fun handleGenericAppError(appError: AppError) {
        if (appError is AppError) {
            uiState.update { it.copy(error = appError.toScreenError()) }
        } else {
            moduleNavigator.showAppError(appError)
        }
    }

    /**
     * The first-item gallery animation plays only while no stored record says it has been shown. A
     * missing record or a false flag sets animateFirstItemGallery; in every case the flag is then
     * saved as true, and a missing record is created new.
     */
    private suspend fun refreshAnimations() {
        val shownAnimations = shownAnimationsRepository.getShownAnimations()
        if (shownAnimations?.isFirstItemGalleryAnimationShown != true) {
            uiState.update { it.copy(animateFirstItemGallery = true) }
        }
        shownAnimationsRepository.saveShownAnimations(
            shownAnimations?.copy(isFirstItemGalleryAnimationShown = true)
                ?: ShownAnimations(isFirstItemGalleryAnimationShown = true)
        )
    }

    /**
     * This is the single entry point for UI events. Object intents are matched by equality,
     * data-carrying intents with is.
     */
    fun onIntent(intent: AbstractFeatureState) {
        when (intent) {
            ProductListingIntentHandler -> {
                // Dismisses the current error by clearing it from the state.
                uiState.update {
                    it.copy(
                        error = null
                    )
                }
            }

            ReloadData -> {
                reloadListing()
            }

            LoadNextPage -> {
                val state = uiState.value
                // Skips the request while a reload or page load is running, or when the last row
                // is the error item. After a failed page, only RetryNextPage loads again, because
                // it skips the error-item check.
                if (!state.isLoading && !state.isLoadingMore && state.products.lastOrNull() !is ErrorItem) {
                    loadNextPage()
                }
            }

            GalleryAnimationShown -> {
                // The UI reports that the animation has played, and the flag is reset so it is not
                // replayed.
                uiState.update { state ->
                    state.copy(
                        animateFirstItemGallery = false
                    )
                }
            }

            OpenFilters -> {
                analyticsHandler.onFiltersClicked()

                // The click is always tracked, but with null filter arguments, as on a deep link
                // before its first result, nothing opens.
                filtersArgs?.let { moduleNavigator.openFilters(it) }
            }

            RetryNextPage -> {
                if (!uiState.value.isLoading && !uiState.value.isLoadingMore) {
                    loadNextPage()
                }
            }

            is ApplyQuickFilter -> {
                // Quick filters navigate to their own deep link instead of changing this listing's
                // filters.
                moduleNavigator.openDeepLink(intent.quickFilter.deeplink)
            }

            is OnFavouriteClick -> {
                val product = intent.product

                // intent.isFavourite is the target state. True adds the product with the listing
                // source, list name and id for analytics; false removes it. The card is not
                // toggled here; it updates when the observer in init sees the new ids.
                val favouritesIntent = if (intent.isFavourite) {
                    AddFavouriteProduct(
                        product.id,
                        Favourites(
                            AnalyticsListingSource.LISTING,
                            args.listName,
                            args.listId,
                            product.toAnalyticsProduct()
                        )
                    )
                } else {
                    RemoveFavouriteProduct(
                        product.id,
                        product.toAnalyticsProduct()
                    )
                }

                favoritesViewModel.onIntent(favouritesIntent)
            }

            is OnSponsoredClicked -> {
                val sponsorship = intent.sponsorship
                // The click is tracked before the advertiser screen opens, using the sponsorship's
                // advertiserId.
                analyticsHandler.onTelmeVelClicked()
                moduleNavigator.openAdvertiser(sponsorship.advertiserId)
            }

            is OpenProductDetailsScreen -> {
                val item = intent.product
                val searchEngineMetadata = intent.searchEngineMetadata
                val sponsoredId = item.sponsorship?.trackingId

                if (sponsoredId != null) {
                    // Only sponsored items with a tracking id report a click. The empty onError
                    // ignores failures, and the report is launched, not awaited, so navigation
                    // goes ahead either way.
                    launchSafely(
                        block = { reportAdClickUseCase.report(sponsoredId) },
                        onError = {},
                    )
                }

                // The position is the flat index across all default rows in display order, with
                // CMS rows skipped. It is -1 when no item equals the clicked one. Example: with
                // rows of 2 and 3 products, the second item of the second row is at 3.
                val position = uiState.value.products
                    .filterIsInstance<DefaultProductListingRowState>()
                    .flatMap { it.items }
                    .indexOfFirst { it.productItem == item }

                analyticsHandler.onProductClicked(args, item, position)

                // Joins the ids of the first category filter with "/", so ids a and b give "a/b".
                // The result is null when there are no filter arguments or no category filter.
                val categoryPath = (filtersArgs
                    ?.appliedFilters
                    ?.firstOrNull { it is CategoryAppliedFilter } as? CategoryAppliedFilter)
                    ?.categories
                    ?.joinToString("/") { it.id }

                // Arguments are positional and their order must match ProductPageArgs. The request
                // id is null when the click carried no search metadata.
                moduleNavigator.openProductPage(
                    ProductPageArgs(
                        item.id,
                        item.brand,
                        item.title,
                        categoryPath,
                        args.listName,
                        args.listId,
                        item.gallery,
                        item.fennoTec,
                        item.badges,
                        item.promoBadges,
                        searchEngineMetadata?.requestId,
                        item.isSponsored
                    )
                )
            }

            is ListingLoaded -> {
                val listing = intent.listing
                val isSearch = intent.isSearch
                // A newly loaded listing replaces the rows, so the viewed set is emptied to let
                // rows with the same ids report again. This path neither cancels nor starts
                // loadJob.
                rowTracker.viewedRowIds.clear()
                applyListingResult(listing, isSearch)
            }

            is RemoveAppliedFilter -> {
                val filter = intent.filter
                // A listing without filter arguments has nothing to remove.
                val filtersScreenArgs = filtersArgs ?: return
                val filters = filtersScreenArgs.filters
                val userAppliedFilters = filtersScreenArgs.userAppliedFilters.toMutableList()

                // The mutable copy passed here is the list stored just below, so whatever
                // removeAppliedFilter changes in it becomes the new set of user filters.
                removeAppliedFilter(filters, filter, userAppliedFilters)

                filtersArgs = filtersScreenArgs.copy(userAppliedFilters = userAppliedFilters)

                // The chips update at once from the stored filter definitions and currency, before
                // the reload returns the server's version.
                uiState.update {
                    it.copy(
                        userAppliedFilters = userAppliedFilters.map { appliedFilter ->
                            appliedFilter.toViewEntities(filters, currency)
                        }.flatten()
                    )
                }
                reloadListing()
            }

            is RowDisplayed -> {
                val row = intent.row
                val viewedRowIds = rowTracker.viewedRowIds

                // Each row is reported only once until the listing is loaded again.
                if (!viewedRowIds.contains(row.id)) {
                    viewedRowIds.add(row.id)

                    // Product impressions are sent only for rows whose page carried search
                    // metadata.
                    val searchEngineMetadata = row.cmsHeaderData
                    if (searchEngineMetadata != null) {
                        val products = row.items.map { it.productItem }
                        analyticsHandler.onProductsDisplayed(products, searchEngineMetadata)
                    }

                    // The tracking id of each sponsored product in the row is queued as a viewed
                    // ad. The batch is sent in onCleared, and failures are ignored.
                    launchSafely(
                        block = {
                            row.items
                                .mapNotNull { it.productItem.sponsorship?.trackingId }
                                .forEach { viewedAdsBatchRepository.addViewedAd(it) }
                        },
                        onError = {},
                    )
                }
            }
        }
    }

    /**
     * When filter arguments exist, the fetch uses the applied and user filters, sort order, page
     * index and input title. Otherwise this is a deep-link listing and pageIndex is unused.
     * QueryArgs never get here, because they start with filter arguments and every assignment
     * keeps them non-null.
     */
    private suspend fun fetchPage(pageIndex: Int): Result<ListingFilterState> {
        val filtersScreenArgs = filtersArgs
        if (filtersScreenArgs != null) {
            return getProductListingUseCase.getProductListing(
                filtersScreenArgs.appliedFilters,
                filtersScreenArgs.userAppliedFilters,
                filtersScreenArgs.currentSortOrderType,
                pageIndex,
                filtersScreenArgs.inputTitle
            )
        }

        // Deep links fetch only their first page this way. applyListingResult then fills
        // filtersArgs, so later pages take the filter path above.
        return getProductListingUseCase.getProductListing(
            (args as ProductListingArgs.DeepLinkArgs).destination.deepLink
        )
    }

    /**
     * Cancels any running load, including a next-page load, before taking a new generation number.
     */
    private fun reloadListing() {
        loadJob?.cancel()
        val generation = ++reloadGeneration

        // isLoading is cleared in both onError and onCompletion of the latest reload, so the
        // spinner stops whether the fetch succeeds, fails or is cancelled.
        loadJob = launchSafely(
            block = {
                uiState.update {
                    // Sets the loading flag and clears the error first, while the old rows stay on
                    // screen until the result replaces them. getOrThrow turns a failed Result into
                    // an exception, so a failure reaches onError.
                    it.copy(
                        isLoading = true,
                        error = null,
                    )
                }

                refreshAnimations()

                val result = fetchPage(pageIndex = 1).getOrThrow()
                applyListingResult(
                    filterState = result,
                    isSearch = args is ProductListingArgs.QueryArgs
                )
            },
            onError = {
                if (generation == reloadGeneration) {
                    // On failure this handler only clears isLoading, and the previous rows stay as
                    // they were.
                    uiState.update { state -> state.copy(isLoading = false) }
                }
            },
            onCompletion = {
                if (generation == reloadGeneration) {
                    uiState.update { state -> state.copy(isLoading = false) }
                }
            },
        )
    }

    /**
     * Replaces the rows instead of appending, for reloads and ListingLoaded. Search results are
     * tracked with the query, or an empty string for deep links, plus a deep-link flag.
     * filtersArgs is rebuilt from the response at the end.
     */
    private fun applyListingResult(
        filterState: ListingFilterState,
        isSearch: Boolean
    ) {
        val queryArgs = args as? ProductListingArgs.QueryArgs

        trackSearchResults(
            queryArgs?.query.orEmpty(),
            filterState.productCount,
            args is ProductListingArgs.DeepLinkArgs
        )

        // Rows are built before the state update because buildRows reads the favourites cache and
        // needs the page number from the response.
        val products = buildRows(filterState)

        // The toolbar title falls back to args.title, and the description is a plural of
        // productCount. The filters button shows only when rows exist, and hasMoreRowsToLoad
        // follows whether a next page exists. isLoadingMore is left untouched.
        uiState.update {
            it.copy(
                toolbarLabel = filterState.title
                    ?.let { title -> title.toLabel() }
                    ?: args.title,
                toolbarDescription = Label.fromPlural(
                    PluralStringParams(
                        R.plurals.product_listing_topbar_description,
                        filterState.productCount
                    )
                ),
                products = products,
                showFiltersButton = products.isNotEmpty(),
                filtersButtonCount = filterState.userAppliedFilters.size,
                pagingInfo = filterState.pagination,
                quickFilters = filterState.quickFilters
                    ?.map { quickFilter ->
                        DeeplinkLabel(
                            text = quickFilter.name.toLabel(),
                            deeplink = quickFilter.deeplink
                        )
                    }
                    ?: emptyList(),
                userAppliedFilters = filterState.userAppliedFilters.map { appliedFilter ->
                    appliedFilter.toViewEntities(filterState.filters, currency)
                }.flatten(),
                noResultsInfo = Label.fromRes(
                    if (isSearch) {
                        // A query listing gets the search wording, because reloadListing passes
                        // isSearch true for QueryArgs.
                        R.string.product_listing_screen_no_results_description_search
                    } else {
                        R.string.product_listing_screen_no_results_description_general
                    }
                ),
                topBarCmsPage = filterState.topBarCmsPage,
                emptyListingCmsPage = filterState.emptyListingCmsPage,
                nextPageError = null,
                isLoading = false,
                hasMoreRowsToLoad = filterState.pagination.nextPage != null
            )
        }

        // Arguments are positional in the order of FiltersScreenArgs. Storing the server's filters
        // here is what gives deep-link listings filter arguments for paging, opening filters and
        // removing chips.
        filtersArgs = FiltersScreenArgs(
            filterState.filters,
            filterState.appliedFilters,
            filterState.userAppliedFilters,
            filterState.sortOrders,
            filterState.sortOrderType,
            filterState.productCount,
            filterState.isFilterable(),
            filterState.filterMetadata,
            filterState.title,
        )
    }

    private fun buildRows(
        filterState: ListingFilterState,
    ): List<ProductListingRowState> {
        // The current page number starts every row id, so rows from different pages get different
        // ids.
        val screenId = filterState.pagination.currentPage

        return filterState.rows
            .mapIndexed { rowIndex, rowItem ->
                val rowId = "$screenId-$rowIndex"
                // Favourite ids are read from the cache for each row, so new rows show current
                // favourites without waiting for the observer in init.
                val favoriteProducts = favoritesViewModel.component.repository.cache.favouriteProductIds.value
                // Every row on a page carries the same search metadata, which RowDisplayed uses
                // for impressions.
                val cmsHeaderData = filterState.searchEngineMetadata

                when (rowItem) {
                    is DefaultProductListingRowItem -> {
                        // Sponsored tags are only shown in rows that contain a sponsored product.
                        val hasSponsoredProduct = rowItem.products.any { it.isSponsored }

                        DefaultProductListingRowState(
                            id = "$rowId-${
                                rowItem.products.joinToString(",") {
                                    "${it.id}"
                                }
                            }",
                            items = rowItem.products.mapIndexed { itemIndex, item ->
                                ProductItemState(
                                    productItem = item,
                                    viewEntity = ProductItemViewEntity(
                                        title = item.title,
                                        description = item.subtitle,
                                        promoBadge = item.promoBadges.firstOrNull()?.let {
                                            // Only the first promo badge of a product is shown.
                                            ProductBadge(
                                                it.text.toLabel(),
                                                it.backgroundColor,
                                                it.textColor,
                                            )
                                        },
                                        promoBanner = item.promoBanners.firstOrNull {
                                            // Picks the first banner whose date range contains
                                            // now. A missing range or a missing bound counts as
                                            // open, and both bounds are strict, so a banner is
                                            // hidden at its exact start or end instant.
                                            val promoDate = it.dateRange
                                            promoDate?.startDate?.let { Calendar.getInstance().time.after(it) } ?: true &&
                                                    promoDate?.endDate?.let { Calendar.getInstance().time.before(it) } ?: true
                                        }?.let {
                                            ProductPromoBadge(
                                                it.text.toLabel(),
                                                it.backgroundColor,
                                                it.textColor,
                                            )
                                        },
                                        price = item.price.toPriceViewEntity(true),
                                        images = item.gallery
                                            .map { it.media }
                                            .filterIsInstance<ImageMediaItem>()
                                            .map {
                                                // Only image media become card images, and other
                                                // gallery media are skipped.
                                                Image.AsyncImage(it.image.url)
                                            },
                                        colorImages = item.fennoTec
                                            ?.map { it.thumbnail.url }
                                            ?: emptyList(),
                                        badges = item.badges.map {
                                            ProductBadge(
                                                it.text.toLabel(),
                                                it.backgroundColor,
                                                it.textColor,
                                            )
                                        },
                                        sponsoredText = when {
                                            // In a row with a sponsored product, sponsored items
                                            // get the tag text and the others Label.EMPTY. Rows
                                            // without one get null.
                                            hasSponsoredProduct -> {
                                                item.isSponsored.takeIf { it }?.let {
                                                    Label.fromRes(R.string.product_listing_screen_sponsored_tag_text)
                                                } ?: Label.EMPTY
                                            }

                                            else -> null
                                        },
                                        cardType = when {
                                            // Only the first card of each row is RIGHT, and all
                                            // later cards are LEFT.
                                            itemIndex == 0 -> ProductCardType.RIGHT
                                            else -> ProductCardType.LEFT
                                        },
                                        isFavourite = favoriteProducts.contains(item.id)
                                    )
                                )
                            },
                            cmsHeaderData = cmsHeaderData
                        )
                    }

                    is CmsProductListingRowItem -> {
                        // CMS rows carry only the page-and-index id and their layout data.
                        CmsProductListingRowState(
                            id = rowId,
                            pageLayoutData = rowItem.pageLayoutData,
                        )
                    }
                }
            }
    }

    private fun loadNextPage() {
        // Does nothing when there is no paging info or no next page.
        val nextPageIndex = uiState.value.pagingInfo?.nextPage ?: return

        loadJob?.cancel()

        loadJob = launchSafely(
            block = {
                uiState.update {
                    // Any earlier error row is removed before the retry, so the list never ends
                    // with more than one error row.
                    it.copy(
                        products = it.products.filterNot { row -> row is ErrorItem },
                        isLoadingMore = true,
                    )
                }

                val result = fetchPage(pageIndex = nextPageIndex).getOrThrow()
                val products = buildRows(filterState = result)

                uiState.update {
                    // New rows are appended, and pagingInfo moves to the response's pagination, so
                    // the next call asks for the following page.
                    it.copy(
                        products = it.products + products,
                        isLoadingMore = false,
                        pagingInfo = result.pagination,
                        hasMoreRowsToLoad = result.pagination.nextPage != null
                    )
                }
            },
            onError = {
                uiState.update {
                    // On failure, an error row is appended and pagingInfo is kept, so
                    // RetryNextPage requests the same page again.
                    it.copy(
                        products = it.products + ErrorItem,
                        isLoadingMore = false
                    )
                }
            },
        )
    }

    /**
     * Clears the favourites and CMS view models and sends the viewed-ad ids queued by RowDisplayed
     * as one batch.
     */
    override fun onCleared() {
        favoritesViewModel.clear()
        cmsViewModelsProvider.clear()
        viewedAdsBatchRepository.sendBatch()
    }
}
