package com.valvotra.api.model

import json.JsonName

/**
 * Same "stores" key as APIStores, but each entry is parsed as APIFenteRoV2.
 */
data class APIStoresV2(
    @JsonName(name = "stores")
    val stores: List<APIFenteRoV2>
)
