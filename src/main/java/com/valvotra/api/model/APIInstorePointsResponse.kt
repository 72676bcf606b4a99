/*
 * Wraps the JSON points array as a non-null list of APIInstorePointDetails entries.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIInstorePointsResponse(
    @Json(name = "points") val points: List<APIInstorePointDetails>
)
