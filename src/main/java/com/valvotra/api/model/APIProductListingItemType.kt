/*
 * Each listing item type's Moshi name is the same string it stores in value.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIProductListingItemType(val value: String) {
    @Json(name = "DEFAULT") DEFAULT("DEFAULT"),
    @Json(name = "CMS") CMS("CMS"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
