/*
 * Carousel event pairing a carousel and product with the favourite state to apply.
 */
package app.carousel

import app.pricing.ProductId
import homefeed.sections.CarouselContent

data class HandleCarouselFavouriteClick(
    val carousel: CarouselContent,
    val productId: ProductId,
    val isFavourite: Boolean,
) : CartItem, CarouselEvent
