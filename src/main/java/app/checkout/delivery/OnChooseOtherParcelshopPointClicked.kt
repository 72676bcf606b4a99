/*
 * Action that carries the delivery method id and payment delivery type for choosing another
 * parcel-shop point.
 */
package app.checkout.delivery

import checkout2.DeliveryMethodId
import checkout2.PaymentDeliveryType

data class OnChooseOtherParcelshopPointClicked(
    val deliveryMethodId: DeliveryMethodId,
    val paymentDeliveryType: PaymentDeliveryType,
) : DeliveryMethodsAction()
