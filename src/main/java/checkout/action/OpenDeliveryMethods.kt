/*
 * Action carrying the store cart with delivery info, used to open delivery methods.
 */
package checkout.action

import checkout2.StoreCartWithDeliveryInfo

data class OpenDeliveryMethods(val cart: StoreCartWithDeliveryInfo) : CheckoutAction()
