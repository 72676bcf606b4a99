/*
 * Holds an image section item decoded by Moshi: type tag, image link and description, all
 * non-null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductImageSectionItem(
    @Json(name = "type") val type: APIProductDetailsSectionItemType,
    @Json(name = "image") val image: APIThemeMediaImageLink,
    @Json(name = "description") val description: String,
)
