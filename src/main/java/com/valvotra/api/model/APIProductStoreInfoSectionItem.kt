/*
 * Maps one store-info section with Moshi, pairing an image link with description text; neither
 * field is nullable.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductStoreInfoSectionItem(
    @Json(name = "image")
    val image: APIThemeMediaImageLink,
    @Json(name = "description")
    val description: String,
)
