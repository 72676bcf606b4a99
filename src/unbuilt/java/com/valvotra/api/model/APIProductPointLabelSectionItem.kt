package com.valvotra.api.model

import ud0.k_2

/**
 * Section item with both a label and a description, unlike the description-only point item.
 */
data class APIProductPointLabelSectionItem(
    @k_2(name = "type") val type: APIProductDetailsSectionItemType,
    @k_2(name = "label") val label: String,
    @k_2(name = "description") val description: String,
)
