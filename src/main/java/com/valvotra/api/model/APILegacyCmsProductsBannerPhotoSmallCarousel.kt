/*
 * Describes one small photo carousel banner from the CMS, read by Moshi with each JSON key taken
 * from its @Json name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only cmsType is required; every other property may be missing or null.
 */
data class APILegacyCmsProductsBannerPhotoSmallCarousel(
    @Json(name = "cmsType") val cmsType: APILegacyCmsComponentType,
    @Json(name = "textComponent") val textComponent: APILegacyCmsTextComponent?,
    @Json(name = "listingName") val listingName: String?,
    @Json(name = "imageUrl") val imageUrl: APIMediaImageLink?,
    @Json(name = "deeplink") val deeplink: APIDeeplink?,
    @Json(name = "customCampaignId") val customCampaignId: APICmsCampaignId?,
    @Json(name = "itemsCount") val itemsCount: Int?,
    @Json(name = "tag") val tag: String?,
)
