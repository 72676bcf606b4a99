package app.home.promo

import analytics.event.GenericCarouselViewEvent
import app.address.Deeplink
import analytics.tracking.AnalyticsTracker
import app.analytics.campaignId
import app.analytics.campaignName
import app.analytics.items.toListItem
import app.listing.forPosition
import app.measure.toLabel
import app.media2.ImageMediaItem
import app.media2.VideoMediaItem
import app.pricing.ProductId
import app.styleable.BadgeWide
import app.styleable.PromoBadge
import app.ui.productcard.ProductCardData
import app.ui.productcard.ProductCardType
import app.utils.toPriceUi
import com.valvotra.thesign.resources.Image
import java.util.Calendar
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
    val categoryId: String,
    val productId: ProductId,
) {

    suspend fun invoke(scope: CoroutineScope) {
        // The carousel and the favourite ids are fetched in parallel
        val carouselRequest = scope.async {
            viewModel.getProductCarouselUseCase.invoke(sourceDeeplink, maxItems, categoryId, productId)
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
        val products = response.products
        val showMoreDisabled = response.showMoreDisabled
        val items = products.mapIndexed { index, product ->
            val size = products.size
            val isFavourite = favouriteIds.contains(product.id)
            val id = product.id.value
            // The card type depends on both the index and the total count, so it is computed per
            // product against the full list size.
            val cardType = ProductCardType.forPosition(index, size)
            val brandLabel = product.brandName.toLabel()
            val nameLabel = product.displayName.toLabel()
            // Only the first gallery entry becomes a card image; a video contributes its
            // thumbnail, and an empty gallery gives no image.
            val images = product.gallery.take(1).map { galleryItem ->
                when (val media = galleryItem.media) {
                    is ImageMediaItem -> Image.AsyncImage(media.image.url)
                    is VideoMediaItem -> Image.AsyncImage(media.video.thumbnailUrl)
                }
            }
            val price = product.price.toPriceUi(true)
            val promoBadge = product.promoBadges.firstOrNull()?.let { badge ->
                BadgeWide(badge.text.toLabel(), badge.textColor, badge.backgroundColor)
            }
            // A banner is shown only between its optional start and end dates
            val activeBanner = product.promoBanners.firstOrNull { banner ->
                val isStarted = banner.dates?.startDate?.let { start ->
                    Calendar.getInstance().time.after(start)
                } ?: true
                val isNotEnded = banner.dates?.endDate?.let { end ->
                    Calendar.getInstance().time.before(end)
                } ?: true
                isStarted && isNotEnded
            }
            val banner = activeBanner?.let {
                PromoBadge(it.text.toLabel(), it.textColor, it.backgroundColor)
            }
            val colors = product.fennoTec?.map { it.color.name.toLabel() }
            val badges = product.badges.map { badge ->
                BadgeWide(badge.text.toLabel(), badge.textColor, badge.backgroundColor)
            }
            ProductCardData(
                id,
                cardType,
                images,
                brandLabel,
                nameLabel,
                price,
                isFavourite,
                promoBadge,
                banner,
                badges.takeIf { it.isNotEmpty() },
                colors
            )
        }
        // Setting isLoaded here marks the carousel loaded only after every card is built.
        viewModel.state.value = currentState.copy(
            deeplink = deeplink,
            products = items,
            isLoaded = true,
            showMoreDisabled = showMoreDisabled,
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
        val listItems = products.map { it.toListItem() }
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
