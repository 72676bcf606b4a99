/*
 * Turns a carousel still in the Initial source state into a LoadCarousel request passed to
 * onClick; in any other state handle() does nothing.
 */
package app.cms.carousel2

import app.carousel.LoadCarousel
import homefeed.sections.CarouselContent
import homefeed.sections.CarouselSource
import homefeed.sections.Initial

class CarouselCarouselEventCoroutine(
    val state: CarouselSource,
    val onClick: (Any?) -> Unit,
    val carousel: CarouselContent,
) {
    suspend fun handle() {
        if (state is Initial) {
            onClick(
                LoadCarousel(
                    carousel = carousel,
                ),
            )
        }
    }
}
