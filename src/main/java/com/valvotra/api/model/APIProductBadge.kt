/*
 * Holds a product badge's text plus content and background colours, either of which may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductBadge(
    @Json(name = "text")
    val text: String,
    @Json(name = "contentColor")
    val contentColor: APIThemeColorHex?,
    @Json(name = "backgroundColor")
    val backgroundColor: APIThemeColorHex?,
)
