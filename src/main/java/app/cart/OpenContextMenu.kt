/*
 * Dialog event opening a context menu for a cart item within its store cart.
 */
package app.cart

import app.cart2.StoreCartItem
import app.cart4.StoreCart

internal data class OpenContextMenu(
    val cartItem: StoreCartItem,
    val storeCart: StoreCart,
) : DialogEvent()
