/*
 * Maps latitude and longitude from JSON via Moshi, kept as strings rather than numbers.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICoordinates(
    @Json(name = "latitude") val latitude: String,
    @Json(name = "longitude") val longitude: String,
)
