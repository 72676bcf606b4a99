/*
 * Screen event asking to open a cart item's product page.
 */
package app.cart

import app.cart2.StoreCartItem

data class OpenProductPage(val cartItem: StoreCartItem) : ScreenEvent()
