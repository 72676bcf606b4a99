package app.home.carousel

/**
 * One item of the club carousel: a cashback card or a banner.
 */
interface HomeCarouselItem
