/*
 * Drives a CMS product carousel. Its state and loading flag live in state flows, and
 * ProductCarouselLoader fills them inside launchWithLoading. Favourites go through a
 * FavouritesViewModel taken from Koin's global context and built with the error handler's add and
 * remove callbacks. Product clicks and favourite actions look the product up in the last raw
 * carousel response to get navigation details and analytics data.
 */
package app.home.promo

import app.address.Deeplink
import ads.AdvertiserRequest as AdvertiserId
import app.database2.trackingPageType as campaignId
import app.database2.trackingPageName as campaignName
import analytics.tracking.AnalyticsTracker
import app.carousel.productClickEvent
import parcel.AppNavigator
import app.cms.CmsComponentErrorHandler
import app.cms.carousel.CmsCarouselData
import app.cms.carousel.CmsCarouselState
import app.di.AddFavouriteProduct
import app.di.FavouritesComponentArgs as FavouritesArgs
import app.di.FavouritesIntent
import app.di.FavouritesViewModel
import app.di.RemoveFavouriteProduct
import app.favourites.FavouriteAction
import app.favourites.toFavouriteAction
import app.pricing.ProductId
import banner.BannerType
import favourites.model.Favourites
import homefeed.sections.CarouselProduct
import productcarousel.GetProductCarouselUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class ProductCarouselViewModel(
    data: CmsCarouselData,
    errorHandler: CmsComponentErrorHandler,
    val appNavigator: AppNavigator,
    val getProductCarouselUseCase: GetProductCarouselUseCase,
) : BaseProductCarouselViewModel() {
    /**
     * Seeds the state from the CMS data and its deeplink, with disableShowMore treated as false
     * when it is null.
     */
    val state: MutableStateFlow<CmsCarouselState> =
        MutableStateFlow(CmsCarouselState(data, data.deeplink, data.disableShowMore ?: false))
    /**
     * Starts as true and is passed to launchWithLoading on every load.
     */
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val favouritesViewModel: FavouritesViewModel

    init {
        val args = FavouritesArgs(
            errorHandler::handleAddFavouriteError,
            errorHandler::handleRemoveFavouriteError
        )
        // The loader uses this instance to fetch favourite ids and to register the listener that
        // reloads the carousel.
        favouritesViewModel = GlobalContext.get().get<FavouritesViewModel> { parametersOf(args) }
    }

    override fun onCleared() {
        // The favourites view model is resolved by hand rather than owned by a lifecycle, so its
        // scope is cancelled before this view model is cleared.
        favouritesViewModel.viewModelScope.cancel()
        super.onCleared()
    }

    override fun openDeeplink(deeplink: Deeplink) {
        appNavigator.openDeeplink(deeplink)
    }

    override fun trackAdvertiser(advertiserId: AdvertiserId) {
    }

    override fun getCarouselState(): MutableStateFlow<CmsCarouselState> = state

    override fun getLoadingState(): StateFlow<Boolean> = loadingState

    override fun loadCarousel() {
        launchWithLoading(
            {
                // After the first load the state holds the response's deeplink, so a reload (for
                // example one set off by a favourite change) requests that deeplink rather than
                // the CMS one.
                val currentState = state.value
                // The loader starts its two fetches as async children of this scope, so the block
                // waits for both, and a failure in either cancels the other and is rethrown.
                coroutineScope {
                    ProductCarouselLoader(
                        this@ProductCarouselViewModel,
                        currentState.deeplink,
                        currentState.data.maxItemsCount,
                        currentState.data.analyticsTag,
                    ).invoke(this)
                }
            },
            { state.update { current -> current.copy(isLoaded = true) } },
            loadingState
        )
    }

    override fun openProduct(productId: ProductId) {
        // Matches on ProductId equality here, while the analytics lookups compare the ids' values.
        val product = state.value.rawCarouselResponse?.items?.filterIsInstance<CarouselProduct>()?.find { it.id == productId }
        if (product != null) {
            appNavigator.openProductPage(
                ProductPageArgs(
                    productId = product.id,
                    name = product.name,
                    brandName = product.brandName,
                    isSponsored = product.isSponsored,
                )
            )
        } else {
            // Before any load, or when the id isn't in the response, only the id is passed.
            appNavigator.openProductPage(ProductPageArgs(productId = productId))
        }
        val currentState = state.value
        val response = currentState.rawCarouselResponse
        // Navigation has already happened, so the click is tracked only when a response exists and
        // contains the product.
        if (response != null) {
            val deeplink = response.deeplink
            val clickedProduct = response.items.filterIsInstance<CarouselProduct>().firstOrNull { it.id.value == productId.value }
            if (clickedProduct != null) {
                val carouselData = currentState.data
                AnalyticsTracker.track(productClickEvent(
                    clickedProduct,
                    carouselData.position,
                    carouselData.listName,
                    campaignId(deeplink),
                    campaignName(deeplink),
                    null
                ))
            }
        }
    }

    override fun trackProductAction(productId: ProductId, isAdded: Boolean) {
        // Stays null when no response exists or no product matches, and is passed on as null.
        val analyticsProduct = state.value.rawCarouselResponse?.items?.filterIsInstance<CarouselProduct>()
            ?.firstOrNull { it.id.value == productId.value }
        // The add intent carries listing context built from the CMS data's deeplink, not the
        // state's current one. The remove intent carries only the product.
        val intent: FavouritesIntent = when (isAdded.toFavouriteAction()) {
            FavouriteAction.ADD -> AddFavouriteProduct(
                productId,
                Favourites(
                    BannerType.LISTING,
                    campaignId(state.value.data.deeplink),
                    campaignName(state.value.data.deeplink),
                    analyticsProduct
                )
            )
            FavouriteAction.REMOVE -> RemoveFavouriteProduct(productId, analyticsProduct)
        }
        favouritesViewModel.onIntent(intent)
    }
}
