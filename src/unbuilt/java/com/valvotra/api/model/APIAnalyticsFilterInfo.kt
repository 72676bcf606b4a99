package com.valvotra.api.model

import ud0.k_2

/**
 * Groups the filter items reported to analytics.
 */
data class APIAnalyticsFilterInfo(
    @k_2(name = "items") val items: List<APIAnalyticsFilterItem>
)
