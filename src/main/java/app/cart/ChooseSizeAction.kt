/*
 * Screen event requesting size selection for a cart item within its store cart.
 */
package app.cart

import app.cart2.StoreCartItem
import app.cart4.StoreCart

internal data class ChooseSizeAction(
    val cartItem: StoreCartItem,
    val storeCart: StoreCart,
) : ScreenEvent()
