/*
 * Holds CMS small carousel data together with its carousel state, and uses that same data as its
 * non-null layout.
 */
package homefeed.sections

import app.cms2.CmsSmallCarouselData

data class SmallCarousel(
    val data: CmsSmallCarouselData,
    override val carouselState: CarouselSource,
) : CarouselContent {
    override val layout: CmsSmallCarouselData = data

    /**
     * Returns a new instance with the same data and the given state.
     */
    override fun withCarouselState(state: CarouselSource) = SmallCarousel(
        data = data,
        carouselState = state,
    )
}
