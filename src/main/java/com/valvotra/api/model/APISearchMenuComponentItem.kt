/*
 * Moshi-mapped menu entry: title and deeplink must be present, while both colors and the
 * background image are nullable.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISearchMenuComponentItem(
    @Json(name = "title")
    val title: String,

    @Json(name = "titleColor")
    val titleColor: APIThemeColorHex?,

    @Json(name = "backgroundColor")
    val backgroundColor: APIThemeColorHex?,

    @Json(name = "backgroundImage")
    val backgroundImage: APIThemeMediaImageLink?,

    @Json(name = "deeplink")
    val deeplink: APIDeeplink
)
