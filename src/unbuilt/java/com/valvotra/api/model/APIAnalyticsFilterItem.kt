package com.valvotra.api.model

import ud0.k_2

/**
 * Keywords hold the chosen values for one filter type.
 */
data class APIAnalyticsFilterItem(
    @k_2(name = "type") val type: APIAnalyticsFilterType,
    @k_2(name = "keywords") val keywords: List<String>
)
