package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Same "stores" key as APIStores, but each entry is parsed as APIFenteRoV2.
 */
data class APIStoresV2(
    @Json(name = "stores")
    val stores: List<APIFenteRoV2>
)
