/*
 * Wraps a single cart item in a ShareEvent with value-based equality.
 */
package app.favorites

import app.carousel.CartItem

data class CallCmsIntent(
    val cmsIntent: CartItem,
) : ShareEvent
