/*
 * Lists the address kinds; each constant's value and its Moshi JSON name are the same string.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIUserAddressType(val value: String) {
    @Json(name = "PERSONAL") PERSONAL("PERSONAL"),
    @Json(name = "COMPANY") COMPANY("COMPANY"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
