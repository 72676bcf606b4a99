/*
 * Maps one selectable color in a color search filter from JSON via Moshi.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only productsQuantity may be null.
 */
data class APIColorSearchFilterItem(
    @Json(name = "id") val id: APISearchFilterItemId,
    @Json(name = "label") val label: String,
    @Json(name = "color") val color: APIColorHex,
    @Json(name = "isMultiColor") val isMultiColor: Boolean,
    @Json(name = "productsQuantity") val productsQuantity: Int?,
)
