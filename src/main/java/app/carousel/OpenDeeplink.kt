/*
 * Carousel event carrying a deeplink, which the view model hands to the navigator.
 */
package app.carousel

import app.address.Deeplink

internal data class OpenDeeplink(val deeplink: Deeplink) : CarouselEvent
