/*
 * Payment action that wraps one cart item under the name cmsIntent.
 */
package app.checkout2

import app.carousel.CartItem

data class CallCmsIntent(val cmsIntent: CartItem) : PaymentAction
