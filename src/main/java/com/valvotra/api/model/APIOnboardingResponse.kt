/*
 * Moshi-mapped onboarding reply: a suggested market, the market list, and an app update config
 * that may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIOnboardingResponse(
    @Json(name = "suggestedMarket") val suggestedMarket: APIMarketCode,
    @Json(name = "markets") val markets: List<APIMarketDetails>,
    @Json(name = "appUpdateConfig") val appUpdateConfig: APIAppUpdateConfig?
)
