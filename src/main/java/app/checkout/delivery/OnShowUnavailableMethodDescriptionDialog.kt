/*
 * Action that carries the description text to show for an unavailable method.
 */
package app.checkout.delivery

data class OnShowUnavailableMethodDescriptionDialog(
    val description: String
) : DeliveryMethodsAction()
