package com.valvotra.api.model

import ud0.k_2

/**
 * The "deeplink" key holds the wrapped link; the field is non-null, so it must be present.
 */
data class APIDeeplinkResponse(
    @k_2(name = "deeplink") val deeplink: APIDeeplink
)
