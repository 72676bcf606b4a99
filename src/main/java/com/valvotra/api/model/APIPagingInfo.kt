/*
 * Moshi-mapped paging position: offset is always present, but nextOffset may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPagingInfo(
    @Json(name = "offset") val offset: Int,
    @Json(name = "nextOffset") val nextOffset: Int?
)
