package app.carousel

import homefeed.sections.CarouselItem

data class CmsComponentState(val items: List<Any>) {

    /**
     * Null when the list holds no CarouselItem.
     */
    val firstCarouselItem = items.filterIsInstance<CarouselItem>().firstOrNull()

    val empty = items.isEmpty()
}
