/*
 * In-store availability response mapped by Moshi: a product id, a store id, and a list of entries
 * pairing each size with a status.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductAvailabilityInStoreResponse(
    @Json(name = "id") val id: APIProductId,
    @Json(name = "storeId") val storeId: APIInStoreId,
    @Json(name = "availabilities") val availabilities: List<APIProductAvailability>
)
