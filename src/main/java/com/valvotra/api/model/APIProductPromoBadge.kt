/*
 * Moshi maps a promo badge: label text plus optional content and background theme colours.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductPromoBadge(
    @Json(name = "text") val text: String,
    @Json(name = "contentColor") val contentColor: APIThemeColorHex?,
    @Json(name = "backgroundColor") val backgroundColor: APIThemeColorHex?
)
