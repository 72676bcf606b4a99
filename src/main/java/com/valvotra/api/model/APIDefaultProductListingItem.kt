/*
 * Moshi model pairing a listing item type with a product list that may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIDefaultProductListingItem(
    @Json(name = "type") val type: APIProductListingItemType,
    @Json(name = "items") val items: List<APIProductItem>?
)
