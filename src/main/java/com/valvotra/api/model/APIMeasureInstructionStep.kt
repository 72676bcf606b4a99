/*
 * One step of a measure instruction, with display title and description texts plus a stepCode
 * string.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIMeasureInstructionStep(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "stepCode")
    val stepCode: String
)
