package com.valvotra.api.model

import java.util.Date

import json.JsonName

/**
 * Each property is bound to the JSON key given in its JsonName, so renaming a property is safe but
 * changing the name string breaks parsing. Only cmsType and imageUrl are non-null, so a payload
 * missing either cannot map to this class; every other field may be absent.
 */
data class APILegacyCmsMainBannerPromoCarousel(
    @JsonName(name = "cmsType") val cmsType: APILegacyCmsComponentType,
    @JsonName(name = "listingName") val listingName: String?,
    @JsonName(name = "imageUrl") val imageUrl: APIMediaImageLink,
    @JsonName(name = "firstText") val firstText: String?,
    @JsonName(name = "secondText") val secondText: String?,
    @JsonName(name = "barText") val barText: String?,
    @JsonName(name = "regulationsText") val regulationsText: String?,
    @JsonName(name = "regulationsLink") val regulationsLink: String?,
    @JsonName(name = "regulationsPdf") val regulationsPdf: String?,
    @JsonName(name = "counterStartDate") val counterStartDate: Date?,
    @JsonName(name = "counterEndDate") val counterEndDate: Date?,
    @JsonName(name = "deeplink") val deeplink: APIDeeplink?,
    @JsonName(name = "customCampaignId") val customCampaignId: APICmsCampaignId?,
    @JsonName(name = "itemsCount") val itemsCount: Int?,
    @JsonName(name = "tag") val tag: String?
)
