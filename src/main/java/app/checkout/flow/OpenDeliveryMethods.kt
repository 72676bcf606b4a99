/*
 * Intent to open the delivery-method chooser for one cart. The view model takes the delivery
 * methods and payment type from current state.
 */
package app.checkout.flow

import checkout2.StoreCartWithDeliveryInfo

class OpenDeliveryMethods(
    val cart: StoreCartWithDeliveryInfo,
) : CheckoutIntent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenDeliveryMethods) return false

        if (cart != other.cart) return false

        return true
    }

    override fun hashCode(): Int {
        return cart.hashCode()
    }

    override fun toString(): String {
        return "OpenDeliveryMethods(cart=$cart)"
    }
}
