/*
 * Checkout action carrying a whole CheckoutResponse, for the address-added case.
 */
package checkout.action

import checkout2.CheckoutResponse

data class OnAddressAdded(
    val checkoutResponse: CheckoutResponse
) : CheckoutAction()
