/*
 * Lists checkout address roles; each @Json name matches the wire string kept in value.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APICheckoutAddressType(val value: String) {
    @Json(name = "SHIPPING") SHIPPING("SHIPPING"),
    @Json(name = "BILLING") BILLING("BILLING"),

    @Json(name = "BOTH") BOTH("BOTH"),

    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
