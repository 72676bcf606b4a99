/*
 * Moshi model for a badge's text; either color may be absent or null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPromotionBadge(
    @Json(name = "text")
    val text: String,
    @Json(name = "textColor")
    val textColor: APIThemeColorHex?,
    @Json(name = "backgroundColor")
    val backgroundColor: APIThemeColorHex?
)
