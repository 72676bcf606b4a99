/*
 * Action that carries the delivery method whose parcel-shop point was clicked.
 */
package app.checkout.delivery

import delivery2.DeliveryMethodViewEntity

data class OnParcelshopPointClicked(
    val deliveryMethod: DeliveryMethodViewEntity,
) : DeliveryMethodsAction()
