/*
 * Carousel event pairing a carousel with a clicked product's ID.
 */
package app.carousel

import app.pricing.ProductId
import homefeed.sections.CarouselContent

data class HandleCarouselCardClick(val carousel: CarouselContent, val productId: ProductId) : CartItem, CarouselEvent
