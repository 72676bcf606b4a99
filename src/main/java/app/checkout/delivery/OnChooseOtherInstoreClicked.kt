/*
 * Action that carries the delivery method whose other in-store points are requested.
 */
package app.checkout.delivery

import delivery2.DeliveryMethodViewEntity

data class OnChooseOtherInstoreClicked(
    val deliveryMethod: DeliveryMethodViewEntity
) : DeliveryMethodsAction()
