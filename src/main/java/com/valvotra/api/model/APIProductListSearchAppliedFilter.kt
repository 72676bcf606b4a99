/*
 * Records an applied search filter as its filter type plus the list of product ids attached to it.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductListSearchAppliedFilter(
    @Json(name = "type") val type: APISearchFilterType,
    @Json(name = "productIds") val productIds: List<APIProductId>
)
