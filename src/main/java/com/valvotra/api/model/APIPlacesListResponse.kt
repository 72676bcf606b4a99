/*
 * Moshi model of a response carrying an optional JSON array of strings.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPlacesListResponse(
    @Json(name = "places")
    val places: List<String>?,
)
