/*
 * Checkout action that carries a SharedComponents value named processedPayment.
 */
package checkout.action

import app.ui.util.SharedComponents

data class OnPayByBlikClicked(val processedPayment: SharedComponents) : CheckoutAction()
