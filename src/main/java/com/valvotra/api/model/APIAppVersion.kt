/*
 * Build metadata record in which every field is nullable, so missing JSON keys decode as null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAppVersion(
    @Json(name = "branch") val branch: String?,
    @Json(name = "commit") val commit: String?,
    @Json(name = "commit_short") val commit_short: String?,
    @Json(name = "version") val version: String?
)
