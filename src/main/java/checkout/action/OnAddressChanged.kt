/*
 * Checkout action carrying a whole CheckoutResponse, for the address-changed case.
 */
package checkout.action

import checkout2.CheckoutResponse

data class OnAddressChanged(
    val checkoutResponse: CheckoutResponse
) : CheckoutAction()
