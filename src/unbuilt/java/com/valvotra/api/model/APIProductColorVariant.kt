package com.valvotra.api.model

import json.JsonName

/**
 * One color option of a product; all four fields are required when decoding.
 */
data class APIProductColorVariant(
    @JsonName("productId") val productId: APIProductId,
    @JsonName("colorName") val colorName: String,
    @JsonName("colorValue") val colorValue: APIColorHex,
    @JsonName("previewImage") val previewImage: APIMediaImageLink,
)
