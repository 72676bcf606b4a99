/*
 * Moshi maps this model, which names a search filter by its type alone.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIQuerySearchFilter(
    @Json(name = "type")
    val type: APISearchFilterType
)
