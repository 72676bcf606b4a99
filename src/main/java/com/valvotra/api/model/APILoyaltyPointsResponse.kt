/*
 * Moshi-mapped loyalty points reply; points is required, clientStatus is nullable.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APILoyaltyPointsResponse(
    @Json(name = "points")
    val points: APIPoints,
    @Json(name = "clientStatus")
    val clientStatus: APIClientStatus?,
)
