/*
 * Carousel event asking for the given carousel's content to be loaded.
 */
package app.carousel

import homefeed.sections.CarouselContent

data class LoadCarousel(val carousel: CarouselContent) : CartItem, CarouselEvent
