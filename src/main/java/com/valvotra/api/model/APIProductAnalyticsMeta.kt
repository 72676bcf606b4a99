/*
 * Product analytics metadata mapped to JSON by Moshi: lists of category ids and category names, a
 * manufacturer code, and eco and new badge flags, all required.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductAnalyticsMeta(
    @Json(name = "categoryIds") val categoryIds: List<APICategoryId>,
    @Json(name = "categoryNames") val categoryNames: List<APICategoryName>,
    @Json(name = "manufacturerCode") val manufacturerCode: String,
    @Json(name = "hasBadgeEco") val hasBadgeEco: Boolean,
    @Json(name = "hasBadgeNew") val hasBadgeNew: Boolean
)
