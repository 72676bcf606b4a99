/*
 * Moshi JSON body carrying a delivery point id and a store id, both nullable.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISetDeliveryPointRequest(
    @Json(name = "id") val id: String?,
    @Json(name = "storeId") val storeId: APIStoreId?,
)
