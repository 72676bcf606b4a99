/*
 * Action that carries the delivery method the user chose on this screen.
 */
package app.checkout.delivery

import delivery2.DeliveryMethodViewEntity

data class OnChooseDeliveryMethod(
    val deliveryMethod: DeliveryMethodViewEntity
) : DeliveryMethodsAction()
