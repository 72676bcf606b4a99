/*
 * Conflict error response body as Moshi maps it from JSON.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Every field is nullable, so each may hold a JSON null.
 */
data class APIConflictErrorResponse(
    @Json(name = "title") val title: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "technicalTitle") val technicalTitle: String?
)
