/*
 * Action that carries the delivery method whose in-store point was clicked.
 */
package app.checkout.delivery

import delivery2.DeliveryMethodViewEntity

data class OnInstorePointClicked(
    val deliveryMethod: DeliveryMethodViewEntity
) : DeliveryMethodsAction()
