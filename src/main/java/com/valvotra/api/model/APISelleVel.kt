/*
 * Moshi-mapped entry of the discounts list in APIAccountMenuPageResponse, with an image link,
 * display text, a code and instruction steps.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISelleVel(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "image") val image: APIThemeMediaImageLink,
    @Json(name = "header") val header: String,
    @Json(name = "description") val description: String,
    @Json(name = "code") val code: String,
    @Json(name = "instructionSteps") val instructionSteps: List<String>,
    @Json(name = "footer") val footer: String
)
