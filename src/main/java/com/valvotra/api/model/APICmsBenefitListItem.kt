/*
 * Holds one benefit list entry: title and icon must be present, while description, both colours
 * and the deeplink may be null or absent.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsBenefitListItem(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "icon") val icon: APIThemeMediaImageLink,
    @Json(name = "contentColor") val contentColor: APIThemeColorHex?,
    @Json(name = "backgroundColor") val backgroundColor: APIThemeColorHex?,
    @Json(name = "deeplink") val deeplink: APIDeeplink?
)
