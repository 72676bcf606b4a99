/*
 * Holds one brand row: its label, its productsQuantity count and its deeplink, all non-null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIBrandListItem(
    @Json(name = "label") val label: String,
    @Json(name = "productsQuantity") val productsQuantity: Int,
    @Json(name = "deeplink") val deeplink: APIDeeplink
)
