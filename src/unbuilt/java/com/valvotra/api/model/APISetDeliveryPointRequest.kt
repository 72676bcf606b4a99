package com.valvotra.api.model

import json.FieldName

/**
 * Delivery point id is a plain string, unlike the typed store id beside it.
 */
data class APISetDeliveryPointRequest(
    @FieldName(name = "id") val id: String,
    @FieldName(name = "storeId") val storeId: APIStoreId,
)
