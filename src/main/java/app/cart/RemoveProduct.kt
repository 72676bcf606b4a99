/*
 * Screen event pairing the cart item to remove with its StoreCart.
 */
package app.cart

import app.cart2.StoreCartItem
import app.cart4.StoreCart

data class RemoveProduct(val cartItem: StoreCartItem, val storeCart: StoreCart) : ScreenEvent()
