/*
 * Pairs CMS banner data with the state of its large carousel, starting at Initial when no state is
 * passed in.
 */
package homefeed.sections

import app.cms2.CmsBannerWithLargeCarouselData
import app.cms2.CmsLargeCarouselData

data class BannerWithLargeCarousel(
    val data: CmsBannerWithLargeCarouselData,
    override val carouselState: CarouselSource = Initial,
) : CarouselContent {
    /**
     * Read from the banner data once at construction; the type allows it to be null.
     */
    override val layout: CmsLargeCarouselData? = data.largeCarousel

    /**
     * Builds a new instance with the same data and the given state instead of changing this one.
     */
    override fun withCarouselState(state: CarouselSource) = BannerWithLargeCarousel(
        data = data,
        carouselState = state,
    )
}
