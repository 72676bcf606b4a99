package com.valvotra.api.model

import ud0.k_2

/**
 * Every field but cmsType is nullable, so the carousel payload may omit its text, listing,
 * deeplink, campaign id, item count or tag.
 */
data class APILegacyCmsLargeCarousel(
    @k_2(name = "cmsType")
    val cmsType: APILegacyCmsComponentType,

    @k_2(name = "textComponent")
    val textComponent: APILegacyCmsTextComponent?,

    @k_2(name = "listingName")
    val listingName : String?,

    @k_2(name = "deeplink")
    val deeplink: APIDeeplink?,

    @k_2(name = "idIxlera")
    val idIxlera : APICmsCampaignId?,

    @k_2(name = "itemsCount")
    val itemsCount: Int?,

    @k_2(name = "tag")
    val tag: String?
)
