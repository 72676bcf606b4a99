package com.valvotra.api.model

import json.JsonName

/**
 * Unlike the response model, this carries no store id and uses the V2 availability entries.
 */
data class APIProductAvailabilityInStoreV2(
    @JsonName(name = "id") val id: APIProductId,
    @JsonName(name = "availabilities") val availabilities: List<APIProductAvailabilityV2>
)
