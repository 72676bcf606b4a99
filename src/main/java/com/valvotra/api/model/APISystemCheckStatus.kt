/*
 * Status of a system check, parsed from JSON strings that are also kept in value.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APISystemCheckStatus(val value: String) {
    @Json(name = "OK")
    OK("OK"),
    /**
     * The JSON string is "Error", not the constant name ERROR.
     */
    @Json(name = "Error")
    ERROR("Error"),
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
