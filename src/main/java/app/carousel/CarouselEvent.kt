package app.carousel

/**
 * What a product carousel sends to its view model.
 */
interface CarouselEvent
