package com.valvotra.api.model

import ud0.k_2

/**
 * Both values are required strings; neither is optional.
 */
data class APICyraVanApiData(
    @k_2(name = "cyraVanApiKey") val cyraVanApiKey: String,
    @k_2(name = "cyraVanApiUrl") val cyraVanApiUrl: String,
)
