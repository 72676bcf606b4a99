package com.valvotra.api.model

import ud0.k_2

/**
 * Every field but cmsType is nullable, so a marketing bar payload may omit text, colors, deeplink
 * or tag.
 */
data class APILegacyCmsHeaderMarketingBar(
    @k_2(name = "cmsType")
    val cmsType: APILegacyCmsComponentType,

    @k_2(name = "text")
    val text: String?,

    @k_2(name = "textColor")
    val textColor: APIColorHex?,

    @k_2(name = "backgroundColor")
    val backgroundColor: APIColorHex?,

    @k_2(name = "deeplink")
    val deeplink: APIDeeplink?,

    @k_2(name = "tag")
    val tag: String?
)
