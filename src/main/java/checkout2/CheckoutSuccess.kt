package checkout2

/**
 * An address update that went through: the checkout as the server returned it.
 */
data class CheckoutSuccess(val checkoutResponse: CheckoutResponse) : Placeholder()
