package homefeed.sections

import app.cms2.ListItem

/**
 * A feed section that shows a product carousel: its CMS layout and the state of its products,
 * replaced as a whole through [withCarouselState].
 */
interface CarouselContent : FeedItem {
    val carouselState: CarouselSource
    val layout: ListItem?

    fun withCarouselState(state: CarouselSource): CarouselContent
}

/**
 * The load state of a carousel's products.
 */
interface CarouselSource

/**
 * Nothing loaded yet.
 */
object Initial : CarouselSource
