package com.valvotra.api.model

import ud0.k_2

/**
 * Matched to a delivery method by id; cost info and unavailability text may be null.
 */
data class APIDeliveryMethodsPerStore(
    @k_2(name = "id") val id: APIDeliveryMethodId,
    @k_2(name = "deliveryCostInfo") val deliveryCostInfo: APICartDeliveryCostInfo?,
    @k_2(name = "available") val available: Boolean,
    @k_2(name = "unavailabilityDescription") val unavailabilityDescription: String?,
    @k_2(name = "paymentType") val paymentType: APIPaymentDeliveryType
)
