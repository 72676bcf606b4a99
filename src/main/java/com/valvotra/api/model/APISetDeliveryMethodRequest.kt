/*
 * Moshi JSON body that selects a delivery method by id, with a store id and a payment type that
 * may both be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISetDeliveryMethodRequest(
    @Json(name = "id") val id: APIDeliveryMethodId,
    @Json(name = "storeId") val storeId: APIStoreId?,
    @Json(name = "paymentType") val paymentType: APIPaymentDeliveryType?,
)
