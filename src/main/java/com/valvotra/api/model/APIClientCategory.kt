/*
 * Pairs a client category type with its category id.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIClientCategory(
    @Json(name = "type") val type: APIClientCategoryType,
    @Json(name = "categoryId") val categoryId: APICategoryId
)
