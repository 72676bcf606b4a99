/*
 * Models one colour option of a product, read from JSON by Moshi.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * All four fields are non-nullable.
 */
data class APIProductColorVariant(
    @Json(name = "productId") val productId: APIProductId,
    @Json(name = "colorName") val colorName: String,
    @Json(name = "colorValue") val colorValue: APIColorHex,
    @Json(name = "previewImage") val previewImage: APIMediaImageLink,
)
