/*
 * Screen event carrying a cart item and its requested new quantity.
 */
package app.cart

import app.cart2.StoreCartItem

internal data class ChangeQuantity(
    val cartItem: StoreCartItem,
    val newQuantity: Int,
) : ScreenEvent()
