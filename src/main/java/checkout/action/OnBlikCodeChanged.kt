/*
 * Checkout action carrying the code string as given, with no checks applied here.
 */
package checkout.action

data class OnBlikCodeChanged(val code: String) : CheckoutAction()
