/*
 * Click listener that turns a tapped cart item into an OpenProductPage event, but drops every
 * click when readOnlyMode is true.
 */
package app.cart

import app.cart2.StoreCartItem

internal class ProductClickHandler(private val readOnlyMode: Boolean, private val callback: (UiEvent) -> Unit) : (StoreCartItem) -> Unit {
    override fun invoke(cartItem: StoreCartItem) {
        if (!readOnlyMode) callback(OpenProductPage(cartItem))
    }

}
