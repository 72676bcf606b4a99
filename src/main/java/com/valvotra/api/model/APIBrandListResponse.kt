/*
 * Describes a brand list where only items is required, while topItemsLabel, topItems and
 * itemsLabel may each be null on their own.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIBrandListResponse(
    @Json(name = "topItemsLabel") val topItemsLabel: String?,
    @Json(name = "topItems") val topItems: List<APIBrandListItem>?,
    @Json(name = "itemsLabel") val itemsLabel: String?,
    @Json(name = "items") val items: List<APIBrandListItem>
)
