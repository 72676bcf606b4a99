/*
 * Moshi JSON model of one filter option, with its id, display label and product count.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIMultiselectSearchFilterItem(
    @Json(name = "id")
    val id: APISearchFilterItemId,
    @Json(name = "label")
    val label: String,
    @Json(name = "productsQuantity")
    val productsQuantity: Int
)
