package productcarousel

import app.address.Deeplink
import app.carousel2.ProductCarouselResponse
import app.cms2.ListItem
import app.session.ProductCarouselMapper
import app.uuid.IxleraUuid
import homefeed.sections.CarouselProduct
import homefeed.sections.CarouselSource
import homefeed.sections.Ready

/**
 * Loads a CMS carousel's products (its deeplink, item limit and analytics tag) into its loaded
 * state.
 */
class GetProductCarouselUseCase(
    private val productCarouselNetwork: ProductCarouselMapper,
    private val ixleraUuid: IxleraUuid,
) {
    suspend fun execute(carousel: ListItem): CarouselSource {
        val response = productCarouselNetwork.loadProductCarousel(carousel.filter, ixleraUuid, carousel.badgeCount, carousel.title)
        return Ready(
            response.deeplink,
            response.items.filterIsInstance<CarouselProduct>(),
            response.isMoreProductsForDeeplink,
            response,
        )
    }

    /**
     * The carousel reply itself for a carousel's deeplink, item limit and analytics tag (a CMS
     * carousel view model keeps it as its raw response).
     */
    suspend operator fun invoke(deeplink: Deeplink, maxItems: Int?, analyticsTag: String?): ProductCarouselResponse =
        productCarouselNetwork.loadProductCarousel(deeplink, ixleraUuid, maxItems, analyticsTag)
}
