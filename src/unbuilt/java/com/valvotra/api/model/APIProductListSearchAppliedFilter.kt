package com.valvotra.api.model

import serialization.JsonField

/**
 * Applied search filter of the given type, restricted to the listed product ids.
 */
data class APIProductListSearchAppliedFilter(
    @JsonField(name = "type") val type: APISearchFilterType,
    @JsonField(name = "productIds") val productIds: List<APIProductId>
)
