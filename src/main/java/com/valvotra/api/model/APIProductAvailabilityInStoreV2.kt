/*
 * In-store availability mapped by Moshi for one product id, holding APIProductAvailabilityV2
 * entries and no store id.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductAvailabilityInStoreV2(
    @Json(name = "id") val id: APIProductId,
    @Json(name = "availabilities") val availabilities: List<APIProductAvailabilityV2>
)
