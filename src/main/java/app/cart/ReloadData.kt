/*
 * Data event that carries a CartResponse for the cart.
 */
package app.cart

import app.cart4.CartResponse

data class ReloadData(val cartResponse: CartResponse) : DataEvent()
