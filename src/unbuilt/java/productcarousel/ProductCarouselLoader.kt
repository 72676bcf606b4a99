/*
 * Loads a product carousel from a deeplink. The deeplink must resolve to a product listing
 * destination. When that destination has a slug, the link is rebuilt from the recommended ids and
 * campaign values before the carousel is fetched with a UUID and page size.
 */
package productcarousel

import app.address.Deeplink
import app.address.DeeplinkBuilder
import app.address.DeeplinkParser
import app.address.ProductListingDestination
import app.pricing.ProductId
import app.session.ProductCarouselMapper
import app.ixlera.GetIxleraUUIDUseCase

/**
 * Resolves a carousel deeplink into a product carousel, swapping in recommended product ids when
 * the destination carries a Ixlera slug.
 */
class ProductCarouselLoader(
    private val productCarouselNetwork: ProductCarouselMapper,
    private val getRecommendationUseCase: GetRecommendationUseCase,
    private val destinationFactory: DeeplinkParser,
    private val deeplinkFactory: DeeplinkBuilder,
    private val getIxleraUUIDUseCase: GetIxleraUUIDUseCase,
) {
    suspend fun loadProducts(
        deeplink: Deeplink,
        pageSize: Int?,
        title: String?,
        productId: ProductId?,
    ): ProductCarousel {
        // Any other destination type throws IllegalArgumentException, with the deeplink url in the
        // message.
        val deeplinkDestination = destinationFactory.resolve(deeplink)
            as? ProductListingDestination
            ?: throw IllegalArgumentException("Carousel deeplink is not productListing deeplink: ${deeplink.url}")

        val carouselRecommendations = if (deeplinkDestination.ixleraSlug != null) {
            val result = getRecommendationUseCase.execute(
                productId,
                deeplinkDestination.ixleraSlug
            )
            // Example: ids "1" and "2", inputTitle Shoes and no campaign give
            // product-listing?1&2&inputTitle=Shoes. Missing optional parts add nothing, and an
            // empty id list leaves only the prefix and any optional parts.
            val productsDeeplink = StringBuilder()
                .append("product-listing?")
                .append(
                    result.productIds.joinToString(
                        separator = "&",
                        transform = ProductId::value
                    )
                )
                .append(deeplinkDestination.inputTitle?.let { "&inputTitle=$it" } ?: "")
                .append(result.campaignId?.let { "&campaignId=${it.value}" } ?: "")
                .append(result.campaignHash?.let { "&campaignHash=${it.value}" } ?: "")
                .toString()
            deeplinkFactory.createDeeplink(productsDeeplink)
        } else {
            deeplink
        }
        // The UUID is fetched on every call, whichever branch ran, and the page size falls back to
        // 30 when it is null.
        val uuid = getIxleraUUIDUseCase.execute()
        return productCarouselNetwork.loadProductCarousel(
            carouselRecommendations,
            uuid,
            pageSize ?: 30,
            title
        )
    }
}
