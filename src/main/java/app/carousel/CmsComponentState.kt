package app.carousel

import homefeed.sections.CarouselContent

data class CmsComponentState(val items: List<Any>) {

    /**
     * Null when the list holds no CarouselContent.
     */
    val firstCarouselItem = items.filterIsInstance<CarouselContent>().firstOrNull()

    val empty = items.isEmpty()
}
