/*
 * Maps checkout types onto their API model counterparts.
 */
package ordermapping

import checkout2.OrderHash
import checkout2.PaymentDeliveryType
import com.valvotra.api.model.APIOrderHash
import com.valvotra.api.model.APIPaymentDeliveryType

fun OrderHash.toApiOrderHash(): APIOrderHash = APIOrderHash(value)

/**
 * Each payment delivery type maps to the API case of the same name; a null type stays null.
 */
fun PaymentDeliveryType?.toAPIDeliveryType(): APIPaymentDeliveryType? = when (this) {
    PaymentDeliveryType.COD -> APIPaymentDeliveryType.COD
    PaymentDeliveryType.ONLINE -> APIPaymentDeliveryType.ONLINE
    PaymentDeliveryType.INSTORE -> APIPaymentDeliveryType.INSTORE
    null -> null
}
