/*
 * Loyalty reply: a required client status and nullable points.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIClientLoyaltyPointsResponse(
    @Json(name = "clientStatus") val clientStatus: APIClientStatus,
    @Json(name = "points") val points: APIClientPoints?
)
