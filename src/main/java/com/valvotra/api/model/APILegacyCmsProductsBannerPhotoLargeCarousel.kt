/*
 * Holds one products carousel entry decoded from JSON, with each property read from the key named
 * in its Json annotation.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only cmsType is non-null, so a payload without it cannot map here, while imageUrl and the nested
 * textComponent may be absent.
 */
data class APILegacyCmsProductsBannerPhotoLargeCarousel(
    @Json(name = "cmsType") val cmsType: APILegacyCmsComponentType,
    @Json(name = "textComponent") val textComponent: APILegacyCmsTextComponent?,
    @Json(name = "listingName") val listingName: String?,
    @Json(name = "imageUrl") val imageUrl: APIMediaImageLink?,
    @Json(name = "deeplink") val deeplink: APIDeeplink?,
    @Json(name = "customCampaignId") val customCampaignId: APICmsCampaignId?,
    @Json(name = "itemsCount") val itemsCount: Int?,
    @Json(name = "tag") val tag: String?
)
