/*
 * Phone service provider codes GMS and HMS, plus UNKNOWN_TYPE, each with value equal to its JSON
 * name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIHeaderPhoneServiceProvider(val value: String) {
    @Json(name = "GMS") GMS("GMS"),
    @Json(name = "HMS") HMS("HMS"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
