/*
 * Moshi maps this quick search filter, which has display text and a deeplink; its background and
 * text colors are nullable, so either may be missing.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIQuickSearchFilter(
    @Json(name = "text")
    val text: String,
    @Json(name = "deeplink")
    val deeplink: APIDeeplink,
    @Json(name = "backgroundColor")
    val backgroundColor: APIThemeColorHex?,
    @Json(name = "textColor")
    val textColor: APIThemeColorHex?
)
