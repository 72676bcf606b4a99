/*
 * Holds a cart product's category ids, category names and manufacturer code. Nothing here ties the
 * two lists' lengths or order to each other.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICartProductAnalyticsMeta(
    @Json(name = "categoryIds")
    val categoryIds: List<APICategoryId>,
    @Json(name = "categoryNames")
    val categoryNames: List<APICategoryName>,
    @Json(name = "manufacturerCode")
    val manufacturerCode: String
)
