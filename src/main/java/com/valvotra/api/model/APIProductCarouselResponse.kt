/*
 * Carries the carousel's product items and the isMoreProductsForDeeplink flag, both non-null in
 * the decoded JSON.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductCarouselResponse(
    @Json(name = "isMoreProductsForDeeplink")
    val isMoreProductsForDeeplink: Boolean,
    @Json(name = "items")
    val items: List<APIProductItem>,
)
