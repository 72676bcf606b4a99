/*
 * Moshi maps the JSON of a legacy CMS header marketing bar into this class.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only cmsType is non-null; the text, both colors, the deeplink and the tag may each be null.
 */
data class APILegacyCmsHeaderMarketingBar(
    @Json(name = "cmsType")
    val cmsType: APILegacyCmsComponentType,

    @Json(name = "text")
    val text: String?,

    @Json(name = "textColor")
    val textColor: APIColorHex?,

    @Json(name = "backgroundColor")
    val backgroundColor: APIColorHex?,

    @Json(name = "deeplink")
    val deeplink: APIDeeplink?,

    @Json(name = "tag")
    val tag: String?
)
