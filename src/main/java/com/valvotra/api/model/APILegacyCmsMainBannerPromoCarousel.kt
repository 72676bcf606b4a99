package com.valvotra.api.model

import java.util.Date

import com.squareup.moshi.Json

/**
 * Each property is bound to the JSON key given in its `Json`, so renaming a property is safe but
 * changing the name string breaks parsing. Only cmsType and imageUrl are non-null, so a payload
 * missing either cannot map to this class; every other field may be absent.
 */
data class APILegacyCmsMainBannerPromoCarousel(
    @Json(name = "cmsType") val cmsType: APILegacyCmsComponentType,
    @Json(name = "listingName") val listingName: String?,
    @Json(name = "imageUrl") val imageUrl: APIMediaImageLink,
    @Json(name = "firstText") val firstText: String?,
    @Json(name = "secondText") val secondText: String?,
    @Json(name = "barText") val barText: String?,
    @Json(name = "regulationsText") val regulationsText: String?,
    @Json(name = "regulationsLink") val regulationsLink: String?,
    @Json(name = "regulationsPdf") val regulationsPdf: String?,
    @Json(name = "counterStartDate") val counterStartDate: Date?,
    @Json(name = "counterEndDate") val counterEndDate: Date?,
    @Json(name = "deeplink") val deeplink: APIDeeplink?,
    @Json(name = "customCampaignId") val customCampaignId: APICmsCampaignId?,
    @Json(name = "itemsCount") val itemsCount: Int?,
    @Json(name = "tag") val tag: String?
)
