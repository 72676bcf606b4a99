package util.filter

import checkout2.PaymentDeliveryType
import checkout2.PaymentMethodCode

object PaymentDeliveryTypeResolver {
    /** Cash paid to the courier is COD, cash paid at the store is INSTORE; every other method pays online. */
    @JvmStatic
    fun resolveDeliveryType(code: PaymentMethodCode): PaymentDeliveryType = when (code) {
        PaymentMethodCode.CASH_ON_DELIVERY -> PaymentDeliveryType.COD
        PaymentMethodCode.CASH_ON_DELIVERY_IN_STORE -> PaymentDeliveryType.INSTORE
        else -> PaymentDeliveryType.ONLINE
    }
}
