package com.valvotra.api.model

import ud0.k_2

/**
 * Section item without a label; only type and description are read from the JSON.
 */
data class APIProductPointSectionItem(
    @k_2(name = "type") val type: APIProductDetailsSectionItemType,
    @k_2(name = "description") val description: String,
)
