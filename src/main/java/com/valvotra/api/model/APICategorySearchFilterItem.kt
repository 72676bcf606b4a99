/*
 * Moshi-read node of a recursive category filter tree, whose children of this same type nest under
 * items.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICategorySearchFilterItem(
    @Json(name = "id") val id: APICategoryId,
    @Json(name = "label") val label: String,
    @Json(name = "productsQuantity") val productsQuantity: Int,
    @Json(name = "items") val items: List<APICategorySearchFilterItem>,
    @Json(name = "isLeaf") val isLeaf: Boolean
)
