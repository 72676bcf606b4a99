/*
 * Pairs a main category id with the image shown for it.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsMainCategorySwitcherListItem(
    @Json(name = "image") val image: APIThemeMediaImageLink,
    @Json(name = "mainCategoryId") val mainCategoryId: APICategoryId
)
