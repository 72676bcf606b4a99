/*
 * Pairs a product SKU with its availability status, both non-null when decoded.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductAvailabilityV2(
    @Json(name = "sku")
    val sku: APIProductSku,
    @Json(name = "status")
    val status: APIProductAvailabilityStatus,
)
