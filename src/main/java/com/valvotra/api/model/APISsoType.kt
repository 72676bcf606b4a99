/*
 * Enum of SSO providers; Moshi maps each constant to the same string it holds in value, and
 * UNKNOWN_TYPE is kept as a marker constant.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APISsoType(val value: String) {
    @Json(name = "google")
    GOOGLE("google"),

    @Json(name = "facebook")
    FACEBOOK("facebook"),

    @Json(name = "apple")
    APPLE("apple"),

    /**
     * Marker for unknown SSO type
     */
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
