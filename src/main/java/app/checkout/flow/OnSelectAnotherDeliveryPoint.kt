/*
 * Intent asking to pick a different delivery point for one store cart. Its equality, hash and text
 * rest solely on that cart.
 */
package app.checkout.flow

import checkout2.StoreCartWithDeliveryInfo

class OnSelectAnotherDeliveryPoint(
    val cart: StoreCartWithDeliveryInfo,
) : CheckoutIntent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnSelectAnotherDeliveryPoint) return false

        if (cart != other.cart) return false

        return true
    }

    override fun hashCode(): Int {
        return cart.hashCode()
    }

    override fun toString(): String {
        return "OnSelectAnotherDeliveryPoint(cart=$cart)"
    }
}
