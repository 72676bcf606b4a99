package com.valvotra.api.model

import ud0.k_2

/**
 * A null deeplink means the benefit title is shown without a link target.
 */
data class APIBenefit(
    @k_2(name = "title") val title: String,
    @k_2(name = "deeplink") val deeplink: APIDeeplink?
)
