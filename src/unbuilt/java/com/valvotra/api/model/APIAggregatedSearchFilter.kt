package com.valvotra.api.model

import ud0.k_2

/**
 * Each field binds to the JSON key named in its annotation, so renaming a property keeps the wire
 * format.
 */
data class APIAggregatedSearchFilter(
    @k_2(name = "type") val type: APISearchFilterType,
    @k_2(name = "id") val id: APISearchFilterId,
    @k_2(name = "label") val label: String,
    @k_2(name = "items") val items: List<APIAggregatedSearchFilterItem>
)
