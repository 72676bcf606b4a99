/*
 * Error body for bad requests, with every field optional and messages listing several texts beside
 * the single message.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIBadRequestErrorResponse(
    @Json(name = "title") val title: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "messages") val messages: List<String>?,
    @Json(name = "type") val type: String?,
    @Json(name = "technicalTitle") val technicalTitle: String?

)
