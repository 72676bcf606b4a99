package com.valvotra.api.model

import ud0.k_2

/**
 * Text and image are required; deeplink and the campaign id are optional and may be null.
 */
data class APILegacyCmsBoxPhoto(
    @k_2(name = "cmsType")
    val cmsType: APILegacyCmsComponentType,

    @k_2(name = "text")
    val text: String,

    @k_2(name = "image")
    val image: APIMediaImageLink,

    @k_2(name = "deeplink")
    val deeplink: APIDeeplink?,

    @k_2(name = "idIxlera")
    val idIxlera: APICmsCampaignId?
)
