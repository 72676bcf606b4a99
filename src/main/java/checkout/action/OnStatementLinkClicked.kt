/*
 * Checkout action that carries a statement link URL as a plain string.
 */
package checkout.action

data class OnStatementLinkClicked(val url: String) : CheckoutAction()
