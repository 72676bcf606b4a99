/*
 * Moshi model of a service-unavailable body in which all three text fields may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIServiceUnavailableResponse(
    @Json(name = "title")
    val title: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "technicalTitle")
    val technicalTitle: String?,
)
