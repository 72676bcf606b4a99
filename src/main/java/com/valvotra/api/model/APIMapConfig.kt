package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Configuration of the map view.
 */
data class APIMapConfig(
    @Json(name = "centerCoordinates")
    val centerCoordinates: APICoordinates,
    @Json(name = "latitudeDelta")
    val latitudeDelta: String,
    @Json(name = "longitudeDelta")
    val longitudeDelta: String,
)
