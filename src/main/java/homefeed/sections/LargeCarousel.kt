/*
 * Holds CMS large carousel data together with its carousel state, and uses that same data as its
 * non-null layout.
 */
package homefeed.sections

import app.cms2.CmsLargeCarouselData

data class LargeCarousel(
    val data: CmsLargeCarouselData,
    override val carouselState: CarouselSource,
) : CarouselContent {
    override val layout: CmsLargeCarouselData = data

    /**
     * Returns a new instance with the same data and the given state.
     */
    override fun withCarouselState(state: CarouselSource) = LargeCarousel(
        data = data,
        carouselState = state,
    )
}
