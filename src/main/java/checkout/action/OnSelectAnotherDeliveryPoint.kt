/*
 * Checkout action that carries a StoreCartWithDeliveryInfo cart as a CheckoutAction.
 */
package checkout.action

import checkout2.StoreCartWithDeliveryInfo

data class OnSelectAnotherDeliveryPoint(val cart: StoreCartWithDeliveryInfo) : CheckoutAction()
