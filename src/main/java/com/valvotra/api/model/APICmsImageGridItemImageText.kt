/*
 * Moshi model of a titled image grid tile; it shares cmsItemType, image, backgroundColor and
 * deeplink with the image-only tile.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * All three colors are nullable, while title is required.
 */
data class APICmsImageGridItemImageText(
    @Json(name = "cmsItemType")
    val cmsItemType: APICmsGridItemType,
    @Json(name = "image")
    val image: APIThemeMediaImageLink,
    @Json(name = "title")
    val title: String,
    @Json(name = "titleColor")
    val titleColor: APIThemeColorHex?,
    @Json(name = "backgroundColor")
    val backgroundColor: APIThemeColorHex?,
    @Json(name = "imageMaskColor")
    val imageMaskColor: APIThemeColorHex?,
    @Json(name = "deeplink")
    val deeplink: APIDeeplink
)
