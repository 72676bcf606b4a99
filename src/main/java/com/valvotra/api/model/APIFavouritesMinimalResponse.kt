/*
 * Moshi model for a favourites payload that lists only product identifiers under "items".
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIFavouritesMinimalResponse(
    @Json(name = "items")
    val items: List<APIProductId>
)
