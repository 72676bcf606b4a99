/*
 * Moshi model of a delivery method's per-store status, keyed by APIDeliveryMethod's id type; cost
 * info and unavailability text may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIDeliveryMethodsPerStore(
    @Json(name = "id") val id: APIDeliveryMethodId,
    @Json(name = "deliveryCostInfo") val deliveryCostInfo: APICartDeliveryCostInfo?,
    @Json(name = "available") val available: Boolean,
    @Json(name = "unavailabilityDescription") val unavailabilityDescription: String?,
    @Json(name = "paymentType") val paymentType: APIPaymentDeliveryType
)
