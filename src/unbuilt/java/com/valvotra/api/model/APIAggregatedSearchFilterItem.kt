package com.valvotra.api.model

import ud0.k_2

/**
 * Items nest recursively through childItems; detailedChildItems may be absent, unlike childItems.
 */
data class APIAggregatedSearchFilterItem(
    @k_2(name = "id") val id: APISearchFilterItemId,
    @k_2(name = "label") val label: String,
    @k_2(name = "description") val description: String?,
    @k_2(name = "childItems") val childItems: List<APIAggregatedSearchFilterItem>,
    @k_2(name = "detailedChildItems") val detailedChildItems: List<APIAggregatedSearchFilterItem>?
)
