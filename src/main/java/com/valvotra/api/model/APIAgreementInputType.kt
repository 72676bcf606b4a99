/*
 * Agreement input kinds, each constant carrying the same string Moshi reads and writes.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIAgreementInputType(val value: String) {
    @Json(name = "CHECKBOX") CHECKBOX("CHECKBOX"),
    @Json(name = "RADIO") RADIO("RADIO"),
    @Json(name = "HIDDEN") HIDDEN("HIDDEN"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
