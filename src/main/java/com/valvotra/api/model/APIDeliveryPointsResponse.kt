/*
 * Bundles the pin details with the delivery points returned alongside them.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIDeliveryPointsResponse (
    @Json(name = "pinDetails")
    val pinDetails: APIPinDetails,

    @Json(name = "points")
    val points: List<APIDeliveryPointDetails>
)
