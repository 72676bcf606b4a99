/*
 * Moshi maps the cyraVanApiKey and cyraVanApiUrl JSON keys onto these two non-null strings.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICyraVanApiData(
    @Json(name = "cyraVanApiKey") val cyraVanApiKey: String,
    @Json(name = "cyraVanApiUrl") val cyraVanApiUrl: String,
)
