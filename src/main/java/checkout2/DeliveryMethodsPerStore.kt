/*
 * Per-store availability of one delivery method, with an optional unavailability reason and
 * optional cost info.
 */
package checkout2

import app.cart2.CartDeliveryCostInfo
import java.io.Serializable

data class DeliveryMethodsPerStore(
    val id: DeliveryMethodId,
    val available: Boolean,
    val paymentDeliveryType: PaymentDeliveryType,
    val unavailabilityDescription: String?,
    val deliveryCostInfo: CartDeliveryCostInfo?,
) : Serializable
