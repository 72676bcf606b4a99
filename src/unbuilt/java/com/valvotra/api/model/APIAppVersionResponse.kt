package com.valvotra.api.model

import ud0.k_2

/**
 * The version details sit under the required "data" key and are never null here.
 */
data class APIAppVersionResponse(
    @k_2(name = "data") val data: APIAppVersion
)
