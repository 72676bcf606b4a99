/*
 * Moshi model for an unauthorized error response; every field is nullable, so a JSON null decodes
 * without error.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIUnauthorizedErrorResponse(
    @Json(name = "title")
    val title: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "technicalTitle")
    val technicalTitle: String?,
)
