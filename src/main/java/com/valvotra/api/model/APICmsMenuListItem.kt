/*
 * Holds one menu list entry decoded by Moshi, with each property read from the JSON key named in
 * its @Json annotation.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only title and deeplink are non-null; every colour, image and description field is nullable.
 */
data class APICmsMenuListItem(
    @Json(name = "title") val title: String,
    @Json(name = "titleColor") val titleColor: APIThemeColorHex?,
    @Json(name = "description") val description: String?,
    @Json(name = "icon") val icon: APIThemeMediaImageLink?,
    @Json(name = "contentColor") val contentColor: APIThemeColorHex?,
    @Json(name = "backgroundColor") val backgroundColor: APIThemeColorHex?,
    @Json(name = "backgroundImage") val backgroundImage: APIThemeMediaImageLink?,
    @Json(name = "deeplink") val deeplink: APIDeeplink,
)
