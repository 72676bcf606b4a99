package com.valvotra.api.model

import ud0.k_2

/**
 * Both image and main category id are required; an item without either fails to map.
 */
data class APICmsMainCategorySwitcherListItem(
    @k_2(name = "image") val image: APIThemeMediaImageLink,
    @k_2(name = "mainCategoryId") val mainCategoryId: APICategoryId
)
