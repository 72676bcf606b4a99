package com.valvotra.api.model

import json.JsonName

/**
 * Unlike the promo carousel, imageUrl is nullable here, so only cmsType must be present; callers
 * must handle a banner without an image.
 */
data class APILegacyCmsProductsBannerPhotoLargeCarousel(
    @JsonName(name = "cmsType") val cmsType: APILegacyCmsComponentType,
    @JsonName(name = "textComponent") val textComponent: APILegacyCmsTextComponent?,
    @JsonName(name = "listingName") val listingName: String?,
    @JsonName(name = "imageUrl") val imageUrl: APIMediaImageLink?,
    @JsonName(name = "deeplink") val deeplink: APIDeeplink?,
    @JsonName(name = "customCampaignId") val customCampaignId: APICmsCampaignId?,
    @JsonName(name = "itemsCount") val itemsCount: Int?,
    @JsonName(name = "tag") val tag: String?
)
