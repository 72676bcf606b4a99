/*
 * Dialog event that wraps a carousel CartItem named cmsIntent.
 */
package app.cart

import app.carousel.CartItem

data class CallEmptyCartCmsIntent(val cmsIntent: CartItem) : DialogEvent()
