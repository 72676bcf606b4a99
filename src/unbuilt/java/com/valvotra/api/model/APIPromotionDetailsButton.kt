package com.valvotra.api.model

import ud0.k_2

/**
 * The button always carries both its text and a deeplink.
 */
data class APIPromotionDetailsButton(
    @k_2(name = "text")
    val text: String,
    @k_2(name = "link")
    val link: APIDeeplink
)
