/*
 * Moshi model of an image-only grid tile, carrying its own grid item type in the payload.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only backgroundColor is nullable.
 */
data class APICmsImageGridItemImage(
    @Json(name = "cmsItemType")
    val cmsItemType: APICmsGridItemType,
    @Json(name = "image")
    val image: APIThemeMediaImageLink,
    @Json(name = "backgroundColor")
    val backgroundColor: APIThemeColorHex?,
    @Json(name = "deeplink")
    val deeplink: APIDeeplink
)
