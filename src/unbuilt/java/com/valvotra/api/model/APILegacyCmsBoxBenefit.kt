package com.valvotra.api.model

import ud0.k_2

/**
 * Only largeText is required; smallText and icon may be null and need handling.
 */
data class APILegacyCmsBoxBenefit(
    @k_2(name = "cmsType")
    val cmsType: APILegacyCmsComponentType,

    @k_2(name = "smallText")
    val smallText: String?,

    @k_2(name = "largeText")
    val largeText: String,

    @k_2(name = "icon")
    val icon: APIMediaImageLink?
)
