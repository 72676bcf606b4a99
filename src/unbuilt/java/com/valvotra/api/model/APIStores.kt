package com.valvotra.api.model

import json.JsonName

/**
 * Store availability list wrapper; the JSON "stores" key maps to APIFenteRo entries.
 */
data class APIStores(
    @JsonName(name = "stores")
    val stores: List<APIFenteRo>
)
