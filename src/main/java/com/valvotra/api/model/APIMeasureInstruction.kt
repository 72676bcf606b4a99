/*
 * Moshi model of a measuring guide, with a title, one theme image and its steps kept in list
 * order.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIMeasureInstruction(
    @Json(name = "title")
    val title: String,
    @Json(name = "image")
    val image: APIThemeMediaImageLink,
    @Json(name = "steps")
    val steps: List<APIMeasureInstructionStep>
)
