package app.cms.carousel2

import app.carousel.LoadCarousel
import homefeed.sections.CarouselContent
import app.carousel.state.CarouselState
import app.carousel.state.LoadableCarouselState

class CarouselCarouselEventCoroutine(
    val state: CarouselState,
    val onClick: (Any?) -> Unit,
    val carousel: CarouselContent,
) {
    suspend fun handle() {
        // Only a loadable state asks for a load; in any other state the click does nothing.
        if (state is LoadableCarouselState) {
            onClick(
                LoadCarousel(
                    carousel = carousel,
                ),
            )
        }
    }
}
