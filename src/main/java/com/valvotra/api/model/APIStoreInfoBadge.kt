/*
 * Holds a badge's text with optional text and background colours, each null when the JSON omits it
 * or sets it to null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIStoreInfoBadge(
    @Json(name = "text") val text: String,
    @Json(name = "textColor") val textColor: APIThemeColorHex?,
    @Json(name = "backgroundColor") val backgroundColor: APIThemeColorHex?,
)
