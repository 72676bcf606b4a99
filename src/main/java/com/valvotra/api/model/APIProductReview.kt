/*
 * Maps one review, and only text, originalText and originalLanguage accept null from JSON.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json
import java.util.Date

/**
 * Moshi needs a registered adapter to parse the Date field.
 */
data class APIProductReview(
    @Json(name = "author") val author: String,
    @Json(name = "text") val text: String?,
    @Json(name = "rate") val rate: Int,
    @Json(name = "date") val date: Date,
    @Json(name = "translated") val translated: Boolean,
    @Json(name = "originalText") val originalText: String?,
    @Json(name = "originalLanguage") val originalLanguage: String?
)
