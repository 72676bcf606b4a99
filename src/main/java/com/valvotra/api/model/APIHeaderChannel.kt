/*
 * Channel values, where each constant's value repeats the string Moshi uses as its JSON name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIHeaderChannel(val value: String) {
    @Json(name = "mobile") MOBILE("mobile"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
