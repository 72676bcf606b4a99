/*
 * Decoded app configuration: required update settings plus a list of market details.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAppConfigResponse(
    @Json(name = "appUpdateConfig") val appUpdateConfig: APIAppUpdateConfig,
    @Json(name = "markets") val markets: List<APIMarketDetails>
)
