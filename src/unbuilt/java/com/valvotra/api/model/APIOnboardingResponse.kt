package com.valvotra.api.model

import json.JsonName

/**
 * appUpdateConfig is nullable, so a response may carry no update settings.
 */
data class APIOnboardingResponse(
    @JsonName("suggestedMarket") val suggestedMarket: APIMarketCode,
    @JsonName("markets") val markets: List<APIMarketDetails>,
    @JsonName("appUpdateConfig") val appUpdateConfig: APIAppUpdateConfig?
)
