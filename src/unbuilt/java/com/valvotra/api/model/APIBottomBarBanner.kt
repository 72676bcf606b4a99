package com.valvotra.api.model

import ud0.k_2

/**
 * showDuration is nullable, so callers must choose a duration when it is absent.
 */
data class APIBottomBarBanner(
    @k_2(name = "content") val content: APICmsMarketingBar,
    @k_2(name = "showDuration") val showDuration: Int?
)
