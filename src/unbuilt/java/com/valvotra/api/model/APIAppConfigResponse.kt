package com.valvotra.api.model

import ud0.k_2

/**
 * Both fields are non-null, so a payload lacking either the update config or the markets list
 * cannot be built.
 */
data class APIAppConfigResponse(
    @k_2(name = "appUpdateConfig") val appUpdateConfig: APIAppUpdateConfig,
    @k_2(name = "markets") val markets: List<APIMarketDetails>
)
