package app.home.promo

import analytics.event.GenericCarouselViewEvent
import app.address.Deeplink
import analytics.tracking.AnalyticsTracker
import app.database2.trackingPageType as campaignId
import app.database2.trackingPageName as campaignName
import homefeed.sections.CarouselProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Builds the carousel cards for one load and writes them into the view model's state, then sends a
 * carousel view event.
 */
class ProductCarouselLoader(
    val viewModel: ProductCarouselViewModel,
    val sourceDeeplink: Deeplink,
    val maxItems: Int?,
    val analyticsTag: String?,
) {

    suspend fun invoke(scope: CoroutineScope) {
        // The carousel and the favourite ids are fetched in parallel
        val carouselRequest = scope.async {
            viewModel.getProductCarouselUseCase.invoke(sourceDeeplink, maxItems, analyticsTag)
        }
        val favouriteIdsRequest = scope.async {
            viewModel.favouritesViewModel.getFavouriteProductIds()
        }
        // Both requests are already running; awaiting in this order only decides which failure
        // surfaces first if both throw.
        val response = carouselRequest.await()
        val favouriteIds = favouriteIdsRequest.await()

        // The state is read after the awaits, so anything else written to it while the fetch ran
        // is kept by the copy below.
        val currentState = viewModel.state.value
        val deeplink = response.deeplink
        val products = response.items.filterIsInstance<CarouselProduct>()
        val isMoreProductsForDeeplink = response.isMoreProductsForDeeplink
        // Each card is the reply's product marked with whether its id is among the favourite ids
        // (the built carousel product is the card; its gallery, badges and banners are not in the
        // carousel reply's built form).
        val items = products.map { product ->
            val isFavourite = favouriteIds.contains(product.id)
            product.copy(isFavourite = isFavourite)
        }
        // Setting isLoaded here marks the carousel loaded only after every card is built.
        viewModel.state.value = currentState.copy(
            deeplink = deeplink,
            items = items,
            isLoaded = true,
            isMoreProductsForDeeplink = isMoreProductsForDeeplink,
            rawCarouselResponse = response,
        )
        // Favourite changes reload the carousel
        viewModel.favouritesViewModel.setOnFavouritesChangedListener { viewModel.loadCarousel() }

        val carouselData = viewModel.state.value.data
        val position = carouselData.position
        val listName = carouselData.listName
        val deeplinkCampaignId = campaignId(deeplink)
        val deeplinkCampaignName = campaignName(deeplink)
        // Analytics uses the raw products from the response, not the built cards, with the same
        // count and order.
        val listItems = products.mapTo(ArrayList()) { it.toGenericSimpleProduct() }
        val size = products.size
        AnalyticsTracker.track(
            GenericCarouselViewEvent(
                listName,
                deeplinkCampaignId,
                deeplinkCampaignName,
                listItems,
                size,
                null,
                position
            )
        )
    }
}
