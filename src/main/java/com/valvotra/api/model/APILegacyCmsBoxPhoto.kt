/*
 * Moshi-mapped CMS photo box: a type tag, required text and image, plus an optional deeplink and
 * optional idIxlera value.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APILegacyCmsBoxPhoto(
    @Json(name = "cmsType")
    val cmsType: APILegacyCmsComponentType,

    @Json(name = "text")
    val text: String,

    @Json(name = "image")
    val image: APIMediaImageLink,

    @Json(name = "deeplink")
    val deeplink: APIDeeplink?,

    @Json(name = "idIxlera")
    val idIxlera: APICmsCampaignId?
)
