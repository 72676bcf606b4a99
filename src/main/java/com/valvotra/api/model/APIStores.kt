package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Store availability list wrapper; the JSON "stores" key maps to APIFenteRo entries.
 */
data class APIStores(
    @Json(name = "stores")
    val stores: List<APIFenteRo>
)
