/*
 * Moshi model for a form error. It has a nullable title, message, type and technical title, and
 * the per-field errors in fieldErrors.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIFormErrorResponse(
    @Json(name = "title")
    val title: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "fieldErrors")
    val fieldErrors: List<APIFieldError>,
    @Json(name = "type")
    val type: String?,
    @Json(name = "technicalTitle")
    val technicalTitle: String?
)
