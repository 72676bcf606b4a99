package com.valvotra.api.model

import json.JsonName

/**
 * The store id sits beside the product id, so the availabilities apply to that store.
 */
data class APIProductAvailabilityInStoreResponse(
    @JsonName(name = "id") val id: APIProductId,
    @JsonName(name = "storeId") val storeId: APIInStoreId,
    @JsonName(name = "availabilities") val availabilities: List<APIProductAvailability>
)
