package app.carousel

/**
 * What a product carousel sends to its view model.
 */
interface CarouselEvent {
    /** Closes the marketing bar for this session. */
    object MarketingBarClose : CarouselEvent
}
