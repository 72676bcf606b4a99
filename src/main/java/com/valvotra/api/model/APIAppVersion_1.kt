/*
 * Version pair used per platform, and both strings must be present when decoding.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAppVersion_1(
    @Json(name = "versionName") val versionName: String,
    @Json(name = "version") val version: String
)
