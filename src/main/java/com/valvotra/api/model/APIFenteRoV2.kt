/*
 * Moshi maps this JSON object of a store's id, name, product availability and optional opening
 * hours.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIFenteRoV2(
    @Json(name = "storeId")
    val storeId: APIInStoreId,
    @Json(name = "name")
    val name: String,
    @Json(name = "availability")
    val availability: APIProductAvailabilityInStoreV2,
    @Json(name = "openingHours")
    val openingHours: String?
)
