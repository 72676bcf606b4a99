/*
 * Holds the carousel page's component state and turns carousel events into navigation, state
 * changes, favourite updates and analytics. _state keeps the layout items and each carousel's
 * loading state. combinedState merges it with the favourite ids and the marketing-bar flag through
 * produceState, so favourite marks and bar visibility are applied when the state is read, not
 * stored. onDataLoaded replaces the state from a page layout, keeping the selected tab;
 * LoadCarousel events then move carousels from Loading to Ready or Error, matching them by layout
 * filter.
 */
package app.carousel

import app.di.AddFavouriteProduct
import app.di.FavouritesComponentOperations
import app.di.RemoveFavouriteProduct
import analytics.tracking.AnalyticsTracker
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import app.pricing.ProductId
import banner.BannerType
import favourites.model.Favourites
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException
import app.cms2.CmsPageLayoutData
import app.cms2.ListItem
import app.session.MarketingBarSessionSettingsRepository
import productcarousel.GetProductCarouselUseCase
import homefeed.sections.CarouselContent
import homefeed.sections.CarouselSource
import homefeed.sections.CmsMainCategoriesPagerItem
import homefeed.sections.ErrorCarouselState
import homefeed.sections.LoadingCarouselState
import homefeed.sections.Ready
import homefeed.sections.toFeedItem
import app.database2.trackingPageName
import app.database2.trackingPageType
import parcel.AppNavigator

internal class ProductCarouselViewModel(
    private val appNavigator: AppNavigator,
    internal val getProductCarouselUseCase: GetProductCarouselUseCase,
    internal val favouritesComponentOperations: FavouritesComponentOperations,
    private val marketingBarSessionSettingsRepository: MarketingBarSessionSettingsRepository,
) {

    /**
     * Items stay unflattened here, and products carry no favourite marks from this class;
     * produceState adds both views on read.
     */
    private val _state: MutableStateFlow<CmsComponentState> =
        MutableStateFlow(createInitialCmsState())

    /**
     * combine emits once all three flows have a value, which the state flows have from the start,
     * and again whenever any one changes.
     */
    fun combinedState(): Flow<CmsComponentState> = combine(
        _state,
        favouritesComponentOperations.observeFavouriteProductIdsUseCase.favouritesRepository.favouriteIds.asStateFlow(),
        marketingBarSessionSettingsRepository.isClosed.asStateFlow(),
        ::produceState,
    )

    /**
     * onFavouriteFailure gets the favourite state that was requested when the change fails.
     * Closing the marketing bar only writes the repository flag, which reaches the UI through
     * combinedState.
     */
    suspend fun handleEvent(event: CarouselEvent, onFavouriteFailure: (Boolean) -> Unit) {
        when (event) {
            is OpenDeeplink -> appNavigator.openDeeplink(event.deeplink)
            is CarouselEvent.MarketingBarClose -> marketingBarSessionSettingsRepository.isClosed.value = true
            is ChangeCategoryTab -> _state.update { selectCategoryTab(it, event.tabIndex) }
            is LoadCarousel -> loadCarousel(event.carousel)
            is HandleCarouselCardClick -> openProduct(
                event.carousel,
                event.productId,
            )

            is HandleCarouselFavouriteClick -> toggleFavourite(
                event.carousel,
                event.productId,
                event.isFavourite,
                onFavouriteFailure,
            )
        }
    }

    private fun openProduct(
        carousel: CarouselContent,
        productId: ProductId,
    ) {
        // Clicks on a carousel that has not loaded do nothing.
        val response = carousel.carouselState as? Ready ?: return
        val productItem = response.items.firstOrNull { it.id == productId }
        val deeplink = response.deeplink
        // A product missing from the loaded items still opens, with only its id as arguments and
        // no analytics event.
        val args = if (productItem != null) {
            ProductPageArgs(
                productId = productItem.id,
                brandName = productItem.brandName,
                name = productItem.name,
                isSponsored = productItem.isSponsored,
            )
        } else {
            ProductPageArgs(productId = productId)
        }
        appNavigator.openProductPage(args)
        if (productItem != null) {
            // Navigation has already happened, so a carousel without layout data is only left
            // untracked.
            val data = carousel.layout ?: return
            val event = productClickEvent(
                productItem,
                data.position,
                data.subtitle,
                trackingPageType(deeplink),
                trackingPageName(deeplink),
                data.title,
            )
            AnalyticsTracker.track(event)
        }
    }

    private suspend fun toggleFavourite(
        carousel: CarouselContent,
        productId: ProductId,
        isFavourite: Boolean,
        onFavouriteFailure: (Boolean) -> Unit,
    ) {
        // Without layout data, a loaded carousel or the product in it, the click is dropped and
        // onFavouriteFailure is not called.
        val data = carousel.layout ?: return
        val loaded = carousel.carouselState as? Ready ?: return
        val productItem = loaded.items.firstOrNull { it.id == productId } ?: return
        // The requested state: true adds the product, with the listing as its list and the
        // deeplink's campaign; false removes it.
        val intent = if (isFavourite) {
            AddFavouriteProduct(
                productId,
                Favourites(BannerType.LISTING, trackingPageType(loaded.deeplink), trackingPageName(loaded.deeplink), productItem),
            )
        } else {
            RemoveFavouriteProduct(productId, productItem)
        }
        // The failure callback receives the requested state, not the exception, so the caller can
        // undo that state.
        runSuspendCatching(
            block = {
                favouritesComponentOperations.handleIntent(intent)
            },
            onFailure = { onFavouriteFailure(isFavourite) },
        )
    }

    // Cancellation is rethrown, any other failure is passed to onFailure.
    private suspend fun runSuspendCatching(
        block: suspend () -> Unit,
        onFailure: (Throwable) -> Unit,
    ): Result<Unit> {
        // runCatching also catches CancellationException, which is why the next step rethrows it
        // so coroutine cancellation still propagates.
        val result = runCatching { block() }
        result.exceptionOrNull()?.let { cause ->
            if (cause is CancellationException) throw cause
            onFailure(cause)
        }
        return result
    }

    private suspend fun loadCarousel(carousel: CarouselContent) {
        val data = carousel.layout ?: return
        // Loading is published before the fetch starts, and on failure ErrorCarouselState replaces
        // it.
        updateCarouselState(data, LoadingCarouselState)
        runSuspendCatching(
            block = {
                updateCarouselState(data, getProductCarouselUseCase.execute(data))
            },
            onFailure = { updateCarouselState(data, ErrorCarouselState) },
        )
    }

    /**
     * Every carousel whose layout filter equals data.filter is updated, both at top level and
     * inside every pager tab, including tabs that are not selected.
     */
    private fun updateCarouselState(data: ListItem, carouselState: CarouselSource) {
        val items = _state.value.items.map { item ->
            when {
                item is CarouselContent && data.filter == item.layout?.filter ->
                    item.withCarouselState(carouselState)

                item is CmsMainCategoriesPagerItem -> item.copy(
                    items = item.items.map { tab ->
                        val tabItem = tab.item
                        if (tabItem is CarouselContent && data.filter == tabItem.layout?.filter) {
                            tab.copy(item = tabItem.withCarouselState(carouselState))
                        } else {
                            tab
                        }
                    },
                )

                else -> item
            }
        }
        // The whole state is replaced, so collectors of combinedState see one new emission per
        // update.
        _state.value = CmsComponentState(items)
    }

    fun onDataLoaded(data: CmsPageLayoutData) {
        _state.update { state ->
            var newState = CmsComponentState(data.items.map { toFeedItem(it) })
            // Keep the previously selected category tab selected.
            val selectedCategoryId = state.tabs?.selectedCategoryId
            if (selectedCategoryId != null) {
                // Example: with "shoes" selected before and new tabs [bags, shoes], the index is
                // 1. If the id is gone, indexOfFirst gives -1, takeIf turns that into null, and
                // the new layout's own selection stays.
                val index = newState.tabs?.categoryUiItems
                    ?.indexOfFirst { it.id == selectedCategoryId.value }
                    ?.takeIf { it >= 0 }
                if (index != null) {
                    newState = selectCategoryTab(newState, index)
                }
            }
            newState
        }
    }
}
