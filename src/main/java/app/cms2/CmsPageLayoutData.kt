/*
 * Carries a page's ordered components and can return a copy in which every carousel carries the
 * product the page is about.
 */
package app.cms2

import app.pricing.ProductId
import java.io.Serializable

data class CmsPageLayoutData(
    val items: List<BaseModel2>
) : Serializable {
    /**
     * Builds a new layout rather than changing this one; item order and count are kept, and only
     * carousel-bearing items are replaced.
     */
    fun withProductId(productId: ProductId): CmsPageLayoutData {
        val updatedItems = items.map { item ->
            when (item) {
                is CmsBannerWithLargeCarouselData -> {
                    // A banner whose carousel is null keeps null, so only carousels that are
                    // present receive the product id.
                    item.copy(largeCarousel = item.largeCarousel?.copy(contextProductId = productId))
                }
                is CmsBannerWithSmallCarouselData -> {
                    item.copy(smallCarousel = item.smallCarousel?.copy(contextProductId = productId))
                }
                is CmsSmallCarouselData -> {
                    item.copy(contextProductId = productId)
                }
                is CmsLargeCarouselData -> {
                    item.copy(contextProductId = productId)
                }
                else -> item
            }
        }

        return CmsPageLayoutData(updatedItems)
    }
}
