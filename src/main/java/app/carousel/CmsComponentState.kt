package app.carousel

import homefeed.sections.CarouselContent
import homefeed.sections.CmsMainCategoriesPagerItem

data class CmsComponentState(val items: List<Any>) {

    /**
     * Null when the list holds no CarouselContent.
     */
    val firstCarouselItem = items.filterIsInstance<CarouselContent>().firstOrNull()

    val empty = items.isEmpty()

    /**
     * The page's category tabs; null when the page has none.
     */
    internal val tabs = items.filterIsInstance<CmsMainCategoriesPagerItem>().firstOrNull()
}
