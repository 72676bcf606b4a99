/*
 * Moshi-mapped search menu whose JSON `items` array becomes an ordered item list.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISearchMenuComponent(
    @Json(name = "items")
    val items: List<APISearchMenuComponentItem>
)
