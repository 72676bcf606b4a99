/*
 * Lists the carousel sort orders INPUT_PRODUCT_IDS and UNKNOWN_TYPE, each with a matching JSON
 * name and value.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APICarouselSortOrderType(val value: String) {
    @Json(name = "INPUT_PRODUCT_IDS") INPUT_PRODUCT_IDS("INPUT_PRODUCT_IDS"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
