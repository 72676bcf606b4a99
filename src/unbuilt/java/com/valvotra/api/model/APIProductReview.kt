package com.valvotra.api.model

import json.JsonName
import java.util.Date

/**
 * One review; text, originalText and originalLanguage may be null, and translated marks whether
 * text differs from originalText.
 */
data class APIProductReview(
    @JsonName(name = "author") val author: String,
    @JsonName(name = "text") val text: String?,
    @JsonName(name = "rate") val rate: Int,
    @JsonName(name = "date") val date: Date,
    @JsonName(name = "translated") val translated: Boolean,
    @JsonName(name = "originalText") val originalText: String?,
    @JsonName(name = "originalLanguage") val originalLanguage: String?
)
