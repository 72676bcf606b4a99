/*
 * Moshi maps the JSON of a legacy CMS large carousel into this class, including a nested text
 * component and an APICmsCampaignId.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Every field except cmsType is nullable, so itemsCount may be null as well as zero.
 */
data class APILegacyCmsLargeCarousel(
    @Json(name = "cmsType")
    val cmsType: APILegacyCmsComponentType,

    @Json(name = "textComponent")
    val textComponent: APILegacyCmsTextComponent?,

    @Json(name = "listingName")
    val listingName : String?,

    @Json(name = "deeplink")
    val deeplink: APIDeeplink?,

    @Json(name = "idIxlera")
    val idIxlera : APICmsCampaignId?,

    @Json(name = "itemsCount")
    val itemsCount: Int?,

    @Json(name = "tag")
    val tag: String?
)
