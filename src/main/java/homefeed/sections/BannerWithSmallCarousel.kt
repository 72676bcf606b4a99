/*
 * Pairs CMS banner data with the state of its small carousel; unlike the large variant, callers
 * must always supply a state.
 */
package homefeed.sections

import app.cms2.CmsBannerWithSmallCarouselData
import app.cms2.CmsSmallCarouselData

data class BannerWithSmallCarousel(
    val data: CmsBannerWithSmallCarouselData,
    override val carouselState: CarouselSource,
) : CarouselContent {
    /**
     * Read from the banner data once at construction; the type allows it to be null.
     */
    override val layout: CmsSmallCarouselData? = data.smallCarousel

    /**
     * Returns a fresh instance with the same data and the given state.
     */
    override fun withCarouselState(state: CarouselSource) = BannerWithSmallCarousel(
        data = data,
        carouselState = state,
    )
}
