package com.valvotra.api.model

import json.FieldName

/**
 * Request body for choosing a delivery method; keys match the JSON field names given.
 */
data class APISetDeliveryMethodRequest(
    @FieldName(name = "id") val id: APIDeliveryMethodId,
    @FieldName(name = "storeId") val storeId: APIStoreId,
    @FieldName(name = "paymentType") val paymentType: APIPaymentDeliveryType,
)
