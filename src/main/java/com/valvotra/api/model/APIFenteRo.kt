/*
 * JSON model mapped by Moshi that pairs a store id and name with that store's availability and
 * optional opening hours.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIFenteRo(
    @Json(name = "storeId") val storeId: APIInStoreId,
    @Json(name = "name") val name: String,
    @Json(name = "availability") val availability: APIProductAvailabilityInStoreResponse,
    @Json(name = "openingHours") val openingHours: String?,
)
