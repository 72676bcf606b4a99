package com.valvotra.api.model

import ud0.k_2

/**
 * The text component is optional, but items is a non-null list, possibly empty.
 */
data class APILegacyCmsBoxBenefits(
    @k_2(name = "cmsType")
    val cmsType: APILegacyCmsComponentType,

    @k_2(name = "textComponent")
    val textComponent: APILegacyCmsTextComponent?,

    @k_2(name = "items")
    val items: List<APILegacyCmsBoxBenefit>
)
